/*
 * Holds two public string fields, redirct_url and redirect_name, under the names as spelled. They
 * can also be reached through plain getters and setters, which store and return them unchanged
 * with no checks.
 */
package com.pelmevex.app27848.entity.chat;

public class ChatAdminDirectEntity {

    /**
     * redirct_url : xxxxxx // 跳转链接
     * redirect_name : xxxxxx   // 链接标题
     */
    public String redirct_url;
    public String redirect_name;

    public String getRedirct_url() {
        return redirct_url;
    }

    public String getRedirect_name() {
        return redirect_name;
    }

    public void setRedirct_url(String redirct_url) {
        this.redirct_url = redirct_url;
    }

    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
    }
}
