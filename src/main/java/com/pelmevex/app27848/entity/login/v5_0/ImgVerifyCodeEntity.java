package com.pelmevex.app27848.entity.login.v5_0;

/** Image captcha reply: whether it is on, the image as a data URI, and the captcha session key. */
public class ImgVerifyCodeEntity {
    private int open;
    private String captcha;
    private String sessKey;
    private String login_tip;

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getSessKey() {
        return sessKey;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }

    public String getLogin_tip() {
        return login_tip;
    }

    public void setLogin_tip(String login_tip) {
        this.login_tip = login_tip;
    }
}
