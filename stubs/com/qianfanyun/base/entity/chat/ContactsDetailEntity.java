// Stand-in for the qianfanyun base library's contact entity (a user that can be @-mentioned or messaged).
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ContactsDetailEntity implements Serializable {
    private int user_id;
    private String nickname;
    private String avatar;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
