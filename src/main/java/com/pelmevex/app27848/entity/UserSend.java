/*
 * Holds the viewer's rank, avatar and username as strings; it is reached through
 * DatingRankEntity.getUser_send. The fields are public and are also exposed through getters and
 * setters.
 */
package com.pelmevex.app27848.entity;

/**
 * The viewer's own place in a gift-popularity ranking.
 */
public class UserSend {
    /**
     * rank is a String, unlike Item.rank, so it can hold text that is not a number; it is null
     * when unset.
     */
    public String rank;
    public String avatar;
    public String username;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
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
}
