/* Stand-in for the maker's base-library PaiChatEntity: the reply to a sent greeting (the chat text to send on). */
package com.qianfanyun.base.entity.pai;

public class PaiChatEntity {

    public static class PaiChatData {
        private int uid;
        private String message;

        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
