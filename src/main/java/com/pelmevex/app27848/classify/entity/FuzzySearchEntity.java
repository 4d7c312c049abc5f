package com.pelmevex.app27848.classify.entity;

import java.util.List;

/**
 * Reply of the classified keyword suggestions: the ret code and the suggested titles.
 */
public class FuzzySearchEntity {
    private int ret;
    private String text;
    private List<String> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
