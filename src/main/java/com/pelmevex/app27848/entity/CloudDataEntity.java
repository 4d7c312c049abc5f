/*
 * Holds an int ret, a text string and a nested DataEntity that carries one link string. Both
 * classes are Serializable, so the whole reply can be serialized together.
 */
package com.pelmevex.app27848.entity;

import java.io.Serializable;

public class CloudDataEntity implements Serializable{

    private int ret;
    private String text;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested class with a single link field, read through getLink.
     */
    public static class DataEntity implements Serializable{

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
