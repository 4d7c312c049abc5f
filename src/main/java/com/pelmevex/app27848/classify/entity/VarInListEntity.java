/*
 * Groups the values of a classified post that are shown in lists. Most entries are a Field pair of
 * label and value; tags hold a list of strings and images a list of image URLs, each wrapped in an
 * object with a single val list. Every type here is Serializable so the item holding it can be
 * serialized whole, and any entry may be null when not set.
 */
package com.pelmevex.app27848.classify.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The fields of a classified post shown in lists; each is a labelled value (name, val).
 */
public class VarInListEntity implements Serializable {
    private Field title;
    private Field price;
    private Field address;
    private Field mobile;
    private Field start;
    private Field dest;
    private Field src;
    private Field remarks;
    /**
     * Tags and images use wrapper types rather than Field because their val is a list, not one
     * string.
     */
    private Tags tags;
    private Images images;

    public Field getTitle() {
        return title;
    }

    public void setTitle(Field title) {
        this.title = title;
    }

    public Field getPrice() {
        return price;
    }

    public void setPrice(Field price) {
        this.price = price;
    }

    public Field getAddress() {
        return address;
    }

    public void setAddress(Field address) {
        this.address = address;
    }

    public Field getMobile() {
        return mobile;
    }

    public void setMobile(Field mobile) {
        this.mobile = mobile;
    }

    public Field getStart() {
        return start;
    }

    public void setStart(Field start) {
        this.start = start;
    }

    public Field getDest() {
        return dest;
    }

    public void setDest(Field dest) {
        this.dest = dest;
    }

    public Field getSrc() {
        return src;
    }

    public void setSrc(Field src) {
        this.src = src;
    }

    public Field getRemarks() {
        return remarks;
    }

    public void setRemarks(Field remarks) {
        this.remarks = remarks;
    }

    public Tags getTags() {
        return tags;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    /**
     * A label and its value as strings; either may be null, and nothing here trims or formats
     * them.
     */
    public static class Field implements Serializable {
        private String name;
        private String val;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    public static class Tags implements Serializable {
        private List<String> val;

        public List<String> getVal() {
            return val;
        }

        public void setVal(List<String> val) {
            this.val = val;
        }
    }

    public static class Images implements Serializable {
        private List<Image> val;

        public List<Image> getVal() {
            return val;
        }

        public void setVal(List<Image> val) {
            this.val = val;
        }
    }

    /**
     * One image reduced to its URL; the list in Images keeps the order it was given.
     */
    public static class Image implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
