/*
 * Holds a token string and an int ret, read and written through getters and setters, with no other
 * behavior.
 */
package com.pelmevex.app27848.entity;

/**
 * 线路
 */
public class CcbRouteEntity {

    private String token;
    private int ret;

    public String getToken() {
        return token;
    }

    public int getRet() {
        return ret;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
