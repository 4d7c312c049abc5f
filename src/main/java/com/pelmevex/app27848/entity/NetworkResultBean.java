/*
 * Holds a title string and a param of type Object. Both are set in the constructor and can be
 * replaced through setters.
 */
package com.pelmevex.app27848.entity;

import java.io.Serializable;

public class NetworkResultBean implements Serializable{
    private String title;
    /**
     * Typed as Object, so callers must cast param to the type they stored. The class is
     * Serializable, but serializing an instance only works when param itself is serializable.
     */
    private Object param;

    public NetworkResultBean(String title, Object param) {
        this.title = title;
        this.param = param;
    }

    public Object getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
