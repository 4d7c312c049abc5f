/*
 * Wraps a ChatPermissionEntity in data alongside an int ret and a text message. The getters and
 * setters only store and return these values, so data is null and ret is 0 until they are set.
 */
package com.pelmevex.app27848.entity.chat;

import com.qianfanyun.base.entity.chat.ChatPermissionEntity;

public class ChatPermissionsRequestEntity {
    private ChatPermissionEntity data;
    private int ret;
    private String text;

    public ChatPermissionEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(ChatPermissionEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
