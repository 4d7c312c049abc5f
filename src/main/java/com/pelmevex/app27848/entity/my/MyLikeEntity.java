/*
 * Bean mirroring the reply: a status ret and message text at the top, and data as a list of
 * MyLikeData, each holding the user_id, username and avatar of one user. Values pass only through
 * plain getters and setters, with no checks.
 */
package com.pelmevex.app27848.entity.my;

import java.util.List;

/**
 * Reply of the legacy "who liked this user" request.
 */
public class MyLikeEntity {
    private int ret;
    private String text;
    /**
     * Null until set, so a missing list is not the same as an empty one, and a reader has to
     * handle both.
     */
    private List<MyLikeData> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<MyLikeData> getData() {
        return data;
    }

    public void setData(List<MyLikeData> data) {
        this.data = data;
    }

    public static class MyLikeData {
        /**
         * Held as an int, so it only fits ids up to Integer.MAX_VALUE.
         */
        private int user_id;
        private String username;
        private String avatar;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
