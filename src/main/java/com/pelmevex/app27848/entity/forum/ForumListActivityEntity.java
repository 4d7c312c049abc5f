/*
 * Wraps one thread-list page in data, a DataEntity. DataEntity holds the board, its sort options,
 * its theme types, the page's threads and a cursors string. Board details sit in ForumEntity and
 * each sort option in SortEntity. Threads reuse ForumThreadEntity, and types reuse ThemeTypeEntity
 * from the same package. Unlike ForumThreadEntity, these types are not Serializable.
 */
package com.pelmevex.app27848.entity.forum;

import java.util.List;

/**
 * One page of a board's thread list in the older board screen, with the board and its types.
 */
public class ForumListActivityEntity {

    /**
     * data is null until set, so callers must check getData() before reading any field.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * All fields start as null; the lists are not created empty.
     */
    public static class DataEntity {
        private ForumEntity forum;
        private List<SortEntity> sort;
        private ThemeTypeEntity type;
        private List<ForumThreadEntity> list;
        /**
         * cursors is stored as given, as a String; nothing in this class parses it.
         */
        private String cursors;

        public ForumEntity getForum() {
            return forum;
        }

        public void setForum(ForumEntity forum) {
            this.forum = forum;
        }

        public List<SortEntity> getSort() {
            return sort;
        }

        public void setSort(List<SortEntity> sort) {
            this.sort = sort;
        }

        public ThemeTypeEntity getType() {
            return type;
        }

        public void setType(ThemeTypeEntity type) {
            this.type = type;
        }

        public List<ForumThreadEntity> getList() {
            return list;
        }

        public void setList(List<ForumThreadEntity> list) {
            this.list = list;
        }

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        /**
         * The board itself: its id, name, logo, favors count and isfavor value.
         */
        public static class ForumEntity {
            private int fid;
            private String name;
            private String logo;
            private int favors;
            /**
             * isfavor is an int rather than a boolean, and it reads 0 when absent.
             */
            private int isfavor;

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

            public int getFavors() {
                return favors;
            }

            public void setFavors(int favors) {
                this.favors = favors;
            }

            public int getIsfavor() {
                return isfavor;
            }

            public void setIsfavor(int isfavor) {
                this.isfavor = isfavor;
            }
        }

        /**
         * One sort option: an int key and its display name.
         */
        public static class SortEntity {
            private int sort;
            private String name;

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
