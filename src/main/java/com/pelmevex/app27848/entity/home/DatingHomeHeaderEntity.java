/*
 * Plain data holder for one dating user's card: identity, avatar, flag values, descriptive strings
 * and like figures. Every field is public and also has an accessor, and both routes use the same
 * storage, so a write through either one is seen by the other. Unlike the module entities beside
 * it, it does not implement Serializable.
 */
package com.pelmevex.app27848.entity.home;

/**
 * A dating user's card: the dating home page header, a dating-card grid row and a footprint row.
 */
public class DatingHomeHeaderEntity {
    /**
     * Kept as a String, so ids with leading zeros, or ids beyond int range, pass through
     * unchanged.
     */
    public String user_id;
    public String username;
    public String avatar;
    /**
     * Int flags default to 0 when never set, and no value range is enforced here.
     */
    public int is_vip;
    public int is_online;
    public int gender;
    /**
     * age and height are Strings, so any unit or format text arrives as given, and arithmetic
     * needs parsing first.
     */
    public String age;
    public String height;
    public String job;
    public String education;
    public int hot_tag;
    public int is_like;
    public int like_num;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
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

    /**
     * Named like the field, with no get prefix, so code that expects getIs_vip finds no such
     * method; is_online() is named the same way.
     */
    public int is_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int is_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getHot_tag() {
        return hot_tag;
    }

    public void setHot_tag(int hot_tag) {
        this.hot_tag = hot_tag;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }
}
