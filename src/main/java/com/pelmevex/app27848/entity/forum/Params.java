/*
 * Carries a flat set of values about one thread, held by PostData as its params part. They are ids
 * such as fid, tid and touid, counters such as replies, pingnum and totalpages, int flags, share
 * text, link and image, an edit URL and a nested WxParams. Each field is public and also has a
 * getter and setter, so code may use either form on the same object. No method checks or converts
 * any value.
 */
package com.pelmevex.app27848.entity.forum;

import com.pelmevex.app27848.entity.WxParams;

public class Params {
    public String direct;
    public String threadTitle;
    /**
     * is_delete, isping, is_can_del and isfavor are ints rather than booleans, so any int is
     * accepted; left unset, each reads 0, the Java default for an int field.
     */
    public int is_delete;
    public int fid;
    public int tid;
    public int isping;
    public int pingnum;
    public int replies;
    public int touid;
    public int is_can_del;
    public int isfavor;
    public int totalpages;
    public int package_id;
    public int package_status;
    /**
     * The three share fields have no initializer, so they stay null until set, and their getters
     * return null as is.
     */
    public String sharecontent;
    public String sharelink;
    public String shareimg;
    public String allow_edit_url;



    /**
     * Unlike every other field here, this name starts with a capital letter; its accessors are
     * still named getWxMiniProgram and setWxMiniProgram.
     */
    public WxParams WxMiniProgram;

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public void setAllow_edit_url(String allow_edit_url) {
        this.allow_edit_url = allow_edit_url;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getIs_can_del() {
        return is_can_del;
    }

    public void setIs_can_del(int is_can_del) {
        this.is_can_del = is_can_del;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getIsping() {
        return isping;
    }

    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public void setPackage_status(int package_status) {
        this.package_status = package_status;
    }

    public int getPingnum() {
        return pingnum;
    }

    public void setPingnum(int pingnum) {
        this.pingnum = pingnum;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public WxParams getWxMiniProgram() {
        return WxMiniProgram;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * on the left already means the field and no this prefix is needed.
     */
    public void setWxMiniProgram(WxParams wxMiniProgram) {
        WxMiniProgram = wxMiniProgram;
    }
}
