/*
 * Wraps a response with a UserDataEntity in data, an int ret and a text message. Each field has a
 * plain getter and setter that store or return it without checks; ret reads 0 until set.
 */
package com.pelmevex.app27848.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

public class UsersEntity {
    private UserDataEntity data;
    private int ret;
    private String text;

    public UserDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
