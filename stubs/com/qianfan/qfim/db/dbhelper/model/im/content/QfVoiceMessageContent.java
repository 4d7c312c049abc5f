/* Stand-in for the maker's IM library (com.qianfan.qfim): the content of a voice message. */
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfVoiceMessageContent {
    private String messageText, local_path, local_cover, url, cover;
    private int length, width, height, download_status;
    private long size;
    private boolean listened;
    public String getMessageText() { return messageText; }
    public void setMessageText(String v) { messageText = v; }
    public String getLocal_path() { return local_path; }
    public void setLocal_path(String v) { local_path = v; }
    public String getLocal_cover() { return local_cover; }
    public void setLocal_cover(String v) { local_cover = v; }
    public String getUrl() { return url; }
    public void setUrl(String v) { url = v; }
    public String getCover() { return cover; }
    public void setCover(String v) { cover = v; }
    public int getLength() { return length; }
    public void setLength(int v) { length = v; }
    public long getSize() { return size; }
    public void setSize(long v) { size = v; }
    public int getWidth() { return width; }
    public void setWidth(int v) { width = v; }
    public int getHeight() { return height; }
    public void setHeight(int v) { height = v; }
    public boolean getListened() { return listened; }
    public void setListened(boolean v) { listened = v; }
    public int getDownload_status() { return download_status; }
    public void setDownload_status(int v) { download_status = v; }
}
