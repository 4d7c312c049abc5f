/*
 * Value object for a single feed post: a numeric id, title, desc, author, reply count, direct
 * string and an image list, all set and read through plain accessors with no checks. It is
 * Serializable, so a post can be written out whole with its images.
 */
package com.pelmevex.app27848.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * One post of the feed (109 left picture, 111 no image, 112 one image, 113 three images, 114 banner).
 */
public class InfoFlowListEntity implements Serializable {
    private int id;
    private String title;
    private String desc;
    private String author;
    /**
     * An int that stays 0 when the post has no reply count set.
     */
    private int reply_num;
    private String direct;
    /**
     * Null until set; the getter hands out this same list.
     */
    private List<String> images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
