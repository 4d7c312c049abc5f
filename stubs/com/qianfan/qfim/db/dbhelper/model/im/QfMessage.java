/*
 * Stand-in for the maker's IM library (com.qianfan.qfim): one chat message as the app's IM store keeps it.
 * Written from its callers only. type: 0 text, 1 custom, 2 image, 3 voice, 4 video, 5 location, -1 recalled;
 * direct: 0 received, 1 sent; send_status: 1 sending, 2 sent, 3 failed.
 */
package com.qianfan.qfim.db.dbhelper.model.im;

import org.json.JSONArray;
import org.json.JSONObject;

public class QfMessage {

    public interface MessageSendStatusListener {
        void onProgress(int progress);

        void onSuccess();

        void onError(int code, String info);
    }

    private String id;
    private String conversationId;
    private int type;
    private int direct;
    private int send_status;
    private int chat_type;
    private int status;
    private long send_time;
    private String content;
    private Object contentObject;
    private String from;
    private String to;
    private JSONObject ext = new JSONObject();
    private int imagePosition = -1;
    private MessageSendStatusListener sendStatusListener;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getDirect() { return direct; }
    public void setDirect(int direct) { this.direct = direct; }
    public int getSend_status() { return send_status; }
    public void setSend_status(int send_status) { this.send_status = send_status; }
    public int getChat_type() { return chat_type; }
    public void setChat_type(int chat_type) { this.chat_type = chat_type; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public long getSend_time() { return send_time; }
    public void setSend_time(long send_time) { this.send_time = send_time; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public Object getContentObject() { return contentObject; }
    public void setContentObject(Object contentObject) { this.contentObject = contentObject; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public int getImagePosition() { return imagePosition; }
    public void setImagePosition(int imagePosition) { this.imagePosition = imagePosition; }

    public boolean containsKey(String key) { return ext.has(key); }
    public void putExt(String key, Object value) {
        try { ext.put(key, value); } catch (Exception ignored) { }
    }
    public String getStringExt(String key) { return ext.optString(key, null); }
    public int getIntExt(String key) { return ext.optInt(key); }
    public JSONObject getJsonObjectExt(String key) {
        Object v = ext.opt(key);
        if (v instanceof String) {
            try { return new JSONObject((String) v); } catch (Exception e) { return null; }
        }
        return v instanceof JSONObject ? (JSONObject) v : null;
    }
    public JSONArray getJsonArrayExt(String key) {
        Object v = ext.opt(key);
        if (v instanceof String) {
            try { return new JSONArray((String) v); } catch (Exception e) { return null; }
        }
        return v instanceof JSONArray ? (JSONArray) v : null;
    }
    public com.alibaba.fastjson.JSONObject getFastJsonObjectExt(String key) {
        Object v = ext.opt(key);
        return v == null ? null : com.alibaba.fastjson.JSON.parseObject(v.toString());
    }

    public MessageSendStatusListener getMessageSendStatusListener() { return sendStatusListener; }
    public void setMessageSendStatusListener(MessageSendStatusListener listener) { this.sendStatusListener = listener; }
}
