/* Stand-in for the maker's base library: what opening a red packet from a chat needs. */
package com.qianfanyun.base.entity.chat;

public class ChatRedPacketEntity {
    private String eid, emMessageId, failureMsg, msg, userAvatar, userName;
    private int pid, status, targetType, uid;
    public String getEid() { return eid; }
    public void setEid(String v) { eid = v; }
    public String getEmMessageId() { return emMessageId; }
    public void setEmMessageId(String v) { emMessageId = v; }
    public String getFailureMsg() { return failureMsg; }
    public void setFailureMsg(String v) { failureMsg = v; }
    public String getMsg() { return msg; }
    public void setMsg(String v) { msg = v; }
    public String getUserAvatar() { return userAvatar; }
    public void setUserAvatar(String v) { userAvatar = v; }
    public String getUserName() { return userName; }
    public void setUserName(String v) { userName = v; }
    public int getPid() { return pid; }
    public void setPid(int v) { pid = v; }
    public int getStatus() { return status; }
    public void setStatus(int v) { status = v; }
    public int getTargetType() { return targetType; }
    public void setTargetType(int v) { targetType = v; }
    public int getUid() { return uid; }
    public void setUid(int v) { uid = v; }
}
