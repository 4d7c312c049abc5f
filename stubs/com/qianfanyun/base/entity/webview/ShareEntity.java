/* Stand-in for the maker's base-library ShareEntity: what a share sends (id, title, link, text, image). */
package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

public class ShareEntity implements Serializable {

    private String id;
    private String title;
    private String url;
    private String desc;
    private String image;
    private int type;
    private String direct;
    private String userName;
    private String userAvatar;
    private int isUser;

    public ShareEntity(String id, String title, String url, String desc, String image, int type, int a, int b, int c, String direct) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.desc = desc;
        this.image = image;
        this.type = type;
        this.direct = direct;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }
}
