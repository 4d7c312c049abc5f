/*
 * Carries two settings, an app id string and an integer channel id, with plain accessors. Because
 * it is Serializable, it can be put into an Intent or Bundle.
 */
package com.pelmevex.app27848.entity;

import java.io.Serializable;

/**
 * Baidu content module (2202).
 */
public class BaiduInfolEntity implements Serializable {
    private String app_id;
    /**
     * channel_id reads 0 when it was never set.
     */
    private int channel_id;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }
}
