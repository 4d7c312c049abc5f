/*
 * Holds one ranking page: a list of Item rows and a UserSend that holds the viewer's own place.
 * The snake_case field names, such as user_send, appear as written in the getter and setter names.
 */
package com.pelmevex.app27848.entity;

import java.util.List;

/**
 * A dating ranking or gift list page: its rows, and for popularity the viewer's own place.
 */
public class DatingRankEntity {
    /**
     * This list is null until set; no empty default is created.
     */
    private List<Item> list;
    private UserSend user_send;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public UserSend getUser_send() {
        return user_send;
    }

    public void setUser_send(UserSend user_send) {
        this.user_send = user_send;
    }

    /**
     * One ranked row: its position, user id, name, avatar, a description line and a count.
     */
    public static class Item {
        /**
         * rank is an int here, while UserSend keeps its rank as a String.
         */
        private int rank;
        private int user_id;
        private String username;
        private String avatar;
        private String desc;
        /**
         * num reads 0 when unset, like the other int fields.
         */
        private int num;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
