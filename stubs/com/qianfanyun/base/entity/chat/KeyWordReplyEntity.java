/* Stand-in for the maker's base library: one keyword of a keyword reply (showType 300), a fastjson target. */
package com.qianfanyun.base.entity.chat;

public class KeyWordReplyEntity {
    private String keyword;
    public String getKeyword() { return keyword; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
}
