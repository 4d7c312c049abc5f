// Stand-in for the maker's base-library ThumbsUpEntity: the answer to a like (the target and its new count).
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class ThumbsUpEntity implements Serializable {
    private int target_id;
    private int like_num;

    public int getTarget_id() { return target_id; }
    public void setTarget_id(int target_id) { this.target_id = target_id; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int like_num) { this.like_num = like_num; }
}
