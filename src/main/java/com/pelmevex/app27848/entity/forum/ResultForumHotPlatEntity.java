/*
 * A reply envelope with a ret code, a text string and a ForumAllPlatEntity payload. The payload
 * holds the list of hot boards and one separate entry, allforum, of the same ForumHotPlatEntity
 * shape. Each board entry carries only fid, name and logo.
 */
package com.pelmevex.app27848.entity.forum;

import java.util.List;

/**
 * Reply of the forum tab's board request: the hot boards, and the "all boards" entry.
 */
public class ResultForumHotPlatEntity {

    /**
     * ret and text sit beside data at the top level, so a reply can be checked before data is
     * read.
     */
    private int ret;
    private String text;
    private ForumAllPlatEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ForumAllPlatEntity getData() {
        return data;
    }

    public void setData(ForumAllPlatEntity data) {
        this.data = data;
    }

    public static class ForumAllPlatEntity {

        /**
         * allforum is held in its own field, not inside forums; both are null until set.
         */
        private List<ForumHotPlatEntity> forums;
        private ForumHotPlatEntity allforum;

        public List<ForumHotPlatEntity> getForums() {
            return forums;
        }

        public void setForums(List<ForumHotPlatEntity> forums) {
            this.forums = forums;
        }

        public ForumHotPlatEntity getAllforum() {
            return allforum;
        }

        public void setAllforum(ForumHotPlatEntity allforum) {
            this.allforum = allforum;
        }

        /**
         * The same three fields serve both the list rows and the allforum entry.
         */
        public static class ForumHotPlatEntity {

            private int fid;
            private String name;
            private String logo;

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
