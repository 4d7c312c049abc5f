// Stand-in for the maker's base-library PaiReplyCallBackEntity: what a sent reply reports (the stored reply, new count).
package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

public class PaiReplyCallBackEntity implements Serializable {
    private Reply reply;
    private int reply_num;

    public Reply getReply() { return reply; }
    public void setReply(Reply reply) { this.reply = reply; }
    public int getReply_num() { return reply_num; }
    public void setReply_num(int reply_num) { this.reply_num = reply_num; }

    public static class Reply implements Serializable {
        private PaiReplyEntity data;

        public PaiReplyEntity getData() { return data; }
        public void setData(PaiReplyEntity data) { this.data = data; }
    }
}
