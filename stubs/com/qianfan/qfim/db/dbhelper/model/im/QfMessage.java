/* Stand-in for the maker's IM library message: the members this app's callers use so far (id, receiver, content). */
package com.qianfan.qfim.db.dbhelper.model.im;

public class QfMessage {
    private String id;
    private String to;
    private String content;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
