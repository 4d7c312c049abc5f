// Stand-in for the maker's base-library ReplyConfig: how a web reply panel looks and what it lets the user attach.
package com.qianfanyun.base.wedgit.custom;

import java.io.Serializable;

public class ReplyConfig implements Serializable {
    public String page_title_pre;
    public String page_title_after;
    public String contentPlaceholder;
    public int login;
    public int content;
    public int style;
    public int emoticon;
    public int at;
    public int attach;
    public int filter_type;
    public String callBackName;
    public String attach_options;
    public int hideUser;
}
