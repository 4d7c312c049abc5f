/* Stand-in for the maker's reply event, written from its callers: a tap on a comment asks its screen to open the reply box. */
package com.qianfanyun.base.entity.event.pai;

public class ReplyInfoEvent {
    private final int sideId;
    private final String type;
    private final int replyId;
    private final String replyUsername;

    public ReplyInfoEvent(int sideId, String type, int replyId, String replyUsername) {
        this.sideId = sideId;
        this.type = type;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
    }

    public int getSideId() { return sideId; }
    public String getType() { return type; }
    public int getReplyId() { return replyId; }
    public String getReplyUsername() { return replyUsername; }
}
