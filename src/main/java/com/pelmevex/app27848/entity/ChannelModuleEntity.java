/*
 * Holds one channel's module data: three lists of ModuleItemEntity named top, head and feed, an
 * ExtBean of extra settings, and two cursor values. hasModuleData reports whether any of the three
 * lists has items. ExtBean groups tab layout values, the tab list, share objects and strings, a
 * floating button entity, a title and a content_type that starts at 1. Every field is private and
 * used through a getter and setter, with no checks.
 */
package com.pelmevex.app27848.entity;

import com.qianfanyun.base.entity.FloatBtnEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app27848.entity.column.HomeColumnsEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

public class ChannelModuleEntity {

    /**
     * Any of the three lists may be null. hasModuleData treats null the same as empty.
     */
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> feed;
    private ExtBean ext;
    /**
     * Two cursor fields are kept side by side, an int and a String. Each has its own getter and
     * setter, and neither is derived from the other.
     */
    private int cursor;
    private String cursors;

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public String getCursors() {
        return cursors;
    }

    public void setCursors(String cursors) {
        this.cursors = cursors;
    }

    /**
     * Serializable so that the extra settings can be passed on their own, unlike the outer class,
     * which is not declared Serializable.
     */
    public static class ExtBean implements Serializable {

        private int tab_position;
        private int tab_align;
        private int tab_align_style;
        /**
         * Tab entries come as ColumnEditEntity objects from the dbhelper model package.
         * channel_tabs below holds a separate HomeColumnsEntity.
         */
        private List<ColumnEditEntity> tabs;
        //分享
        private ForumPlateShareEntity share;
        /**
         * Second share object of the same type as share. The two are stored and returned
         * independently.
         */
        private ForumPlateShareEntity share_model;
        private HomeColumnsEntity channel_tabs;
        private String share_title;
        private String share_url;
        private FloatBtnEntity float_btn;
        private String title;
        /**
         * Starts at 1, so an ExtBean whose content_type is never set reports 1 rather than 0.
         */
        private int content_type = 1;

        public int getTab_position() {
            return tab_position;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public int getTab_align() {
            return tab_align;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public List<ColumnEditEntity> getTabs() {
            return tabs;
        }

        public void setTabs(List<ColumnEditEntity> tabs) {
            this.tabs = tabs;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public FloatBtnEntity getFloat_btn() {
            return float_btn;
        }

        public void setFloat_btn(FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }
    }

    /**
     * Returns true when at least one list is non-null and non-empty. For example, top null, head
     * empty and feed with 2 items gives true, while all three null or empty gives false.
     */
    public boolean hasModuleData(){
        return !((top == null || top.size() == 0) && (head == null || head.size() == 0) && (feed == null || feed.size() == 0));
    }
}
