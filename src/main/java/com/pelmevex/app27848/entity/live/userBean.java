/*
 * Keeps eleven values fixed at construction: there are no setters, and only uid, user_id, avatar
 * and username have getters.
 */
package com.pelmevex.app27848.entity.live;

/** A user in a small avatar strip (a reward leaderboard); an all-null one is the strip's "more" item. */
public class userBean {
    /**
     * uid and user_id are boxed Integers, so either may be null; unboxing a null getter result
     * into an int throws NullPointerException.
     */
    private Integer uid;
    private Integer user_id;
    private String avatar;
    private String username;
    private String gold;
    private String level;
    private String gender;
    private String vip;
    private String tag;
    private String direct;
    private String extra;

    /**
     * Stores each argument as given, in declaration order, with no checks. The nine String
     * parameters share one type, so swapped arguments still compile.
     */
    public userBean(Integer uid, Integer user_id, String avatar, String username, String gold, String level,
                    String gender, String vip, String tag, String direct, String extra) {
        this.uid = uid;
        this.user_id = user_id;
        this.avatar = avatar;
        this.username = username;
        this.gold = gold;
        this.level = level;
        this.gender = gender;
        this.vip = vip;
        this.tag = tag;
        this.direct = direct;
        this.extra = extra;
    }

    public Integer getUid() { return uid; }
    public Integer getUser_id() { return user_id; }
    public String getAvatar() { return avatar; }
    public String getUsername() { return username; }
}
