/*
 * Holds an int id and four strings: avatar, username, content and time. Each sits behind a plain
 * getter and setter that keep the value exactly as given.
 */
package com.pelmevex.app27848.entity.chat;

/**
 * 功能描述：分类通知设置实体
 *
 */
public class ClassifyNoticeEntity {
    private int id;
    private String avatar;
    private String username;
    private String content;
    /**
     * Kept as a String, so no parsing or formatting happens here; whatever text is set is returned
     * unchanged.
     */
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
