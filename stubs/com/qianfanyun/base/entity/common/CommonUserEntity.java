/* Stand-in for the maker's base library: a user as lists show them (a fastjson target). */
package com.qianfanyun.base.entity.common;

public class CommonUserEntity {
    private int uid;
    private String username;
    private String avatar;
    public int getUid() { return uid; }
    public void setUid(int v) { uid = v; }
    public String getUsername() { return username; }
    public void setUsername(String v) { username = v; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String v) { avatar = v; }
}
