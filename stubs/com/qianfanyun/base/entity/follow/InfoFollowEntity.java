// Stand-in for the maker's base-library InfoFollowEntity: a followed user's post in an info feed, with its like state.
package com.qianfanyun.base.entity.follow;

import java.io.Serializable;

public class InfoFollowEntity implements Serializable {
    private int _like;
    private String like_num;
    private int follow;
    private String username;
    private String content;

    public int get_like() { return _like; }
    public void set_like(int _like) { this._like = _like; }
    public String getLike_num() { return like_num; }
    public void setLike_num(String like_num) { this.like_num = like_num; }
    public int getFollow() { return follow; }
    public void setFollow(int follow) { this.follow = follow; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
