/*
 * Wraps a list of InfoFlowNearByPeople in data with an int ret and a text message. setData stores
 * the list reference as given, and getData returns it, or null if it was never set.
 */
package com.pelmevex.app27848.entity.chat;

import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;

import java.util.List;

public class NearbyEntityData {

    private List<InfoFlowNearByPeople> data;
    private int ret;
    private String text;

    public List<InfoFlowNearByPeople> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<InfoFlowNearByPeople> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
