/* Stand-in for the maker's base library: one item of a mixed service push (showType 201), a fastjson target. */
package com.qianfanyun.base.entity.chat;

public class ServicePushMixedEntity {
    private String icon;
    private String title;
    private String direct;
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
