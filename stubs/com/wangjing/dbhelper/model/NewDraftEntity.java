// Stand-in for the wangjing db-helper library's post draft row (greenDAO entity): the post as JSON, its type and state (0 draft, 1 publishing, 2 failed).
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class NewDraftEntity implements Serializable {
    private Long draftId;
    private int type;
    private String publishJson;
    private int state;
    private String uid;
    private long time;

    public Long getDraftId() { return draftId; }
    public void setDraftId(Long draftId) { this.draftId = draftId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPublishJson() { return publishJson; }
    public void setPublishJson(String publishJson) { this.publishJson = publishJson; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
