/* Stand-in for the maker's base-library LocalShareEntity: the in-app share options (report, follow, blacklist). */
package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;

public class LocalShareEntity implements Serializable {

    private String url;
    private String id;
    private int type;
    private int isFavor;
    private boolean inBlacklist;
    private String remarkName;
    private String userName;
    private InfoFlowForumExtEntity forum;
    private int reportBelongId;
    private int reportType;
    private int reportUid;
    private int authorId;

    public LocalShareEntity(String url, int type, String id, boolean inBlacklist, String remarkName, String userName, Object extra) {
        this.url = url;
        this.type = type;
        this.id = id;
        this.inBlacklist = inBlacklist;
        this.remarkName = remarkName;
        this.userName = userName;
    }

    public boolean isInBlacklist() {
        return inBlacklist;
    }

    public LocalShareEntity(String id, String url, int type, int isFavor, boolean fromAllPlat, int childPlatIndex, InfoFlowForumExtEntity forum) {
        this.id = id;
        this.url = url;
        this.type = type;
        this.isFavor = isFavor;
        this.forum = forum;
    }

    public LocalShareEntity(String url, Object extra) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public InfoFlowForumExtEntity getForum() {
        return forum;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }
}
