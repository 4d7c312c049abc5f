/*
 * Holds an h5 string and a nested WechatBean of six string fields, all public.
 */
package com.pelmevex.app27848.entity;

public class WaiMaiLinkEntity {

    public String       h5;
    public WechatBean   wechat;

    public static class WechatBean {

        public String appid;
        public String gid;
        public String qrcode;
        public String direct;
        public String mini_direct;
        public String page;
    }
}
