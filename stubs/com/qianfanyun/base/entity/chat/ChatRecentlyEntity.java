/* Stand-in for the maker's base library: one chat a share can go to (a user or, with chatType 2, a group). */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ChatRecentlyEntity implements Serializable {
    private String uid;
    private String nickname;
    private String avatar;
    private int chatType;
    public String getUid() { return uid; }
    public void setUid(String v) { uid = v; }
    public String getNickname() { return nickname; }
    public void setNickname(String v) { nickname = v; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String v) { avatar = v; }
    public int getChatType() { return chatType; }
    public void setChatType(int v) { chatType = v; }
}
