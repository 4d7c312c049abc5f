/* Stand-in for the maker's IM library (com.qianfan.qfim): the content of an image message. */
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfImageMessageContent {
    private String local_path, url, cover, icon;
    private int width, height;
    public String getLocal_path() { return local_path; }
    public void setLocal_path(String v) { local_path = v; }
    public String getUrl() { return url; }
    public void setUrl(String v) { url = v; }
    public String getCover() { return cover; }
    public void setCover(String v) { cover = v; }
    public String getIcon() { return icon; }
    public void setIcon(String v) { icon = v; }
    public int getWidth() { return width; }
    public void setWidth(int v) { width = v; }
    public int getHeight() { return height; }
    public void setHeight(int v) { height = v; }
}
