/* Stand-in for the maker's praise answer entity, written from its callers: the new like count. */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class PraiseResult implements Serializable {
    private String like_num = "0";

    public String getLike_num() { return like_num; }
    public void setLike_num(String like_num) { this.like_num = like_num; }
}
