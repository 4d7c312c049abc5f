/*
 * Wraps a paged module reply: an outer holder whose single data field carries three lists of
 * generic module entries (head, top, feed), a string cursor and an extras object. Every module
 * entry is a ModuleItemEntity, so its typed content sits in that entry's untyped data. The only
 * logic is hasModuleData, which reports whether any of the three lists has entries; the extras and
 * cursor are plain storage.
 */
package com.pelmevex.app27848.entity.infoflowmodule.base;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A module page: head, top and feed modules, the cursor of the next page and the page's extras.
 */
public class ModuleDataEntity implements Serializable {

    /**
     * Null until set, so callers need to check it before calling hasModuleData or any other
     * DataEntity method.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> top;
        /**
         * The three lists share one element type, so an entry can be moved between them without
         * conversion. Each may independently be null or empty.
         */
        private List<ModuleItemEntity> feed;
        private ExtEntity ext;
        /**
         * Kept as an opaque string; this class neither reads nor builds it.
         */
        private String cursors;

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public ExtEntity getExt() {
            return ext;
        }

        public void setExt(ExtEntity ext) {
            this.ext = ext;
        }

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        /**
         * True when at least one of head, top or feed is non-null and non-empty; ext and cursors
         * are ignored. For example, head null, top empty and feed with 2 entries gives true, while
         * all three null or empty gives false even when ext is filled. Each null check comes
         * before its size call, so a missing list never throws.
         */
        public boolean hasModuleData() {
            return (head != null && head.size() > 0) || (top != null && top.size() > 0) || (feed != null && feed.size() > 0);
        }

        /**
         * Page extras. Each field is null or 0 until set, the fields are independent, and none is
         * computed from another.
         */
        public static class ExtEntity implements Serializable {
            private InfoFlowForumExtEntity forum;
            /**
             * tab_id and tabid are separate fields with separate accessors, so setting one leaves
             * the other at 0.
             */
            private int tab_id;
            private int tabid;
            private List<Tabs> tabs;
            private ForumPlateShareEntity share;
            private TopicEntity topic;
            private HomeColumnForumExt forumInfo;
            /**
             * Holds full module entries of the same ModuleItemEntity type as the page lists.
             */
            private List<ModuleItemEntity> hot_reply;
            private String tag_name;

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public void setForum(InfoFlowForumExtEntity forum) {
                this.forum = forum;
            }

            public int getTab_id() {
                return tab_id;
            }

            public void setTab_id(int tab_id) {
                this.tab_id = tab_id;
            }

            public int getTabid() {
                return tabid;
            }

            public void setTabid(int tabid) {
                this.tabid = tabid;
            }

            public List<Tabs> getTabs() {
                return tabs;
            }

            public void setTabs(List<Tabs> tabs) {
                this.tabs = tabs;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public void setShare(ForumPlateShareEntity share) {
                this.share = share;
            }

            public TopicEntity getTopic() {
                return topic;
            }

            public void setTopic(TopicEntity topic) {
                this.topic = topic;
            }

            public HomeColumnForumExt getForumInfo() {
                return forumInfo;
            }

            public void setForumInfo(HomeColumnForumExt forumInfo) {
                this.forumInfo = forumInfo;
            }

            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public void setHot_reply(List<ModuleItemEntity> hot_reply) {
                this.hot_reply = hot_reply;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            /**
             * A tab pairs an int id with a name. Its tab_id is a separate field from ExtEntity's
             * own tab_id and tabid, and changes only when set directly.
             */
            public static class Tabs implements Serializable {
                private int tab_id;
                private String tab_name;

                public int getTab_id() {
                    return tab_id;
                }

                public void setTab_id(int tab_id) {
                    this.tab_id = tab_id;
                }

                public String getTab_name() {
                    return tab_name;
                }

                public void setTab_name(String tab_name) {
                    this.tab_name = tab_name;
                }
            }

            public static class TopicEntity implements Serializable {
                private int id;
                private String name;
                private String icon;
                /**
                 * An int kept as received; this class gives no meaning to its values and it
                 * defaults to 0.
                 */
                private int show_entrance;
                /**
                 * Stored and returned as a String; nothing here parses it.
                 */
                private String join_img_numStr;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public int getShow_entrance() {
                    return show_entrance;
                }

                public void setShow_entrance(int show_entrance) {
                    this.show_entrance = show_entrance;
                }

                public String getJoin_img_numStr() {
                    return join_img_numStr;
                }

                public void setJoin_img_numStr(String join_img_numStr) {
                    this.join_img_numStr = join_img_numStr;
                }
            }
        }
    }
}
