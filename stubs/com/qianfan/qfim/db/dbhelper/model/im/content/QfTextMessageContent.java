/* Stand-in for the maker's IM library (com.qianfan.qfim): the content of a text message. */
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfTextMessageContent {
    private String messageText;
    public QfTextMessageContent() { }
    public QfTextMessageContent(String text) { messageText = text; }
    public String getMessageText() { return messageText; }
    public void setMessageText(String v) { messageText = v; }
}
