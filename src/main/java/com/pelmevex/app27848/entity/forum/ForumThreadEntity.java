/*
 * A Serializable record of one thread. It holds ids (tid, fid, typeid), a type name, title,
 * content, author, two long timestamps, several counters and an attachment list, all with plain
 * accessors. ForumListActivityEntity.DataEntity carries a list of these records.
 */
package com.pelmevex.app27848.entity.forum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A thread of a forum board, as board lists and the thread screen read it.
 */
public class ForumThreadEntity implements Serializable {

    /**
     * tid and fid are separate ints, and both read 0 when unset.
     */
    private int tid;
    private int fid;
    /**
     * typeid and typename are stored side by side; typename is not looked up from typeid here.
     */
    private int typeid;
    private String typename;
    private String title;
    private String content;
    private int author_id;
    private String author;
    /**
     * dateline and last_reply_time are long, so values beyond int range, such as millisecond
     * times, fit. This class does not fix their unit.
     */
    private long dateline;
    private long last_reply_time;
    /**
     * The replies, views and like_num counters are plain ints with no bounds checks in their
     * setters.
     */
    private int replies;
    private int views;
    private int like_num;
    /**
     * digest is an int, not a boolean, and it reads 0 when absent.
     */
    private int digest;
    /**
     * attaches stays null until set; an absent attachment list is not replaced by an empty one.
     */
    private List<CommonAttachEntity> attaches;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public long getLast_reply_time() {
        return last_reply_time;
    }

    public void setLast_reply_time(long last_reply_time) {
        this.last_reply_time = last_reply_time;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getDigest() {
        return digest;
    }

    public void setDigest(int digest) {
        this.digest = digest;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }
}
