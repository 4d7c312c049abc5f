// Stand-in for the maker's base-library PaiReplyEntity: one reply to a post (with its own replies as items).
package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;
import java.util.List;

public class PaiReplyEntity implements Serializable {
    private int id;
    private int target_id;
    private int user_id;
    private String username;
    private String content;
    private String reply_num;
    private List<PaiReplyEntity> items;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getTarget_id() { return target_id; }
    public void setTarget_id(int target_id) { this.target_id = target_id; }
    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getReply_num() { return reply_num; }
    public void setReply_num(String reply_num) { this.reply_num = reply_num; }
    public List<PaiReplyEntity> getItems() { return items; }
    public void setItems(List<PaiReplyEntity> items) { this.items = items; }
}
