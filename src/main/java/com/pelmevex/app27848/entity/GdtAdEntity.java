/*
 * A Serializable holder for one string, the Android ad slot id, with a getter and a setter.
 */
package com.pelmevex.app27848.entity;

import java.io.Serializable;

/**
 * Ad module (501): the ad slot id.
 */
public class GdtAdEntity implements Serializable {
    /**
     * The ad slot id is null until set.
     */
    private String android_ad_id;

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    public void setAndroid_ad_id(String android_ad_id) {
        this.android_ad_id = android_ad_id;
    }
}
