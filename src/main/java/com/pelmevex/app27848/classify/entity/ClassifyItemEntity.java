/*
 * Carries one classified post for a list row: its id, category, link fields, done and pin state,
 * view count text, newest log lines and the field values shown in lists. It is Serializable, and
 * so is its nested log type, so a whole item can go through Java serialization. That also needs
 * every field value held at run time to be serializable, including whatever object sits in
 * redpackage.
 */
package com.pelmevex.app27848.classify.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One classified post as a list row: its category, fields (var_in_list), pin and done state, and the
 * newest logs shown under it.
 */
public class ClassifyItemEntity implements Serializable {
    private int info_id;
    private CategoryDetailEntity category;
    private String direct;
    private String link;
    private int done;
    /**
     * The view count arrives as text, not a number, so it can be shown as given but must be parsed
     * before any arithmetic.
     */
    private String views;
    /**
     * Typed as Object, so its shape is not fixed here; serializing the item throws
     * NotSerializableException if the held value is not Serializable.
     */
    private Object redpackage;
    private String operate_time;
    /**
     * Newest log lines for the row, each reduced to its pretty_content text; null while unset.
     */
    private List<LogEntity> newestLogs;
    private VarInListEntity varInList;
    private boolean top_effective;
    private boolean clicked;

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public CategoryDetailEntity getCategory() {
        return category;
    }

    public void setCategory(CategoryDetailEntity category) {
        this.category = category;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public Object getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(Object redpackage) {
        this.redpackage = redpackage;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public List<LogEntity> getNewestLogs() {
        return newestLogs;
    }

    public void setNewestLogs(List<LogEntity> newestLogs) {
        this.newestLogs = newestLogs;
    }

    public VarInListEntity getVarInList() {
        return varInList;
    }

    public void setVarInList(VarInListEntity varInList) {
        this.varInList = varInList;
    }

    public boolean isTop_effective() {
        return top_effective;
    }

    public void setTop_effective(boolean top_effective) {
        this.top_effective = top_effective;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    /**
     * Only a log's display text is kept; the type is Serializable so the enclosing item stays
     * serializable.
     */
    public static class LogEntity implements Serializable {
        private String pretty_content;

        public String getPretty_content() {
            return pretty_content;
        }

        public void setPretty_content(String pretty_content) {
            this.pretty_content = pretty_content;
        }
    }
}
