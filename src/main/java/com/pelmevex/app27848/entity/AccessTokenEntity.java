/*
 * Holds a token string and an int expire value as a serializable object. The fields are public and
 * also reached through getters and setters, and toString prints both values.
 */
package com.pelmevex.app27848.entity;

import java.io.Serializable;

/**
 * Serializable so that an instance can be passed or stored as a whole object. Both fields are
 * plain values.
 */
public class AccessTokenEntity implements Serializable{
    public String token;
    public int expire;

    public int getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "AccessTokenEntity{" +
                "token='" + token + '\'' +
                ", expire=" + expire +
                '}';
    }
}
