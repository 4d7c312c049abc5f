/*
 * Generic envelope that pairs an int ret and a text string with a payload of any type T. Each
 * field is public and also has a getter and setter, and toString prints all three.
 */
package com.pelmevex.app27848.entity;

import java.io.Serializable;

/**
 * Serializable is declared here, but serializing an instance only works when the actual T object
 * is serializable too.
 */
public class BaseResponseEntity<T> implements Serializable {

    public int ret;
    public String text;
    public T data;

    public T getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "BaseResponseEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }
}
