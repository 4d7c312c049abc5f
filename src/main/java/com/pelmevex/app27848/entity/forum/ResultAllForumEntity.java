/*
 * Models a response that wraps a forum listing: an int ret and a text string sit beside data,
 * whose forums list holds top-level forums, each with its own subforum list. The nesting is three
 * static classes deep, DataEntity, ForumsEntity and SubforumEntity, so callers go from data to
 * forums to subforum to reach a leaf entry. Of these classes, only ForumsEntity adds a field with
 * an initializer, the isSelected flag. No method here validates, copies or filters the lists it
 * stores.
 */
package com.pelmevex.app27848.entity.forum;

import java.util.List;

public class ResultAllForumEntity {

    /**
     * Null until set, and getData returns it unchanged, so callers must check it before reading
     * forums.
     */
    public DataEntity data;
    public int ret;
    public String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested class, so it can be created without an outer ResultAllForumEntity instance.
     */
    public static class DataEntity {
        public List<ForumsEntity> forums;

        public List<ForumsEntity> getForums() {
            return forums;
        }

        public void setForums(List<ForumsEntity> forums) {
            this.forums = forums;
        }

        public static class ForumsEntity {

            /**
             * This top-level fid is an int, while SubforumEntity keeps its fid as a String, so
             * comparing a forum id with a subforum id needs a conversion.
             */
            public int fid;
            public String name;
            public int showextra;
            public List<SubforumEntity> subforum;

            /**
             * Starts false for each new ForumsEntity; its accessors are isSelected and
             * setIsSelected, both reading and writing this one field.
             */
            public boolean isSelected = false;

            public int getFid() {
                return fid;
            }

            public String getName() {
                return name;
            }

            public int getShowextra() {
                return showextra;
            }

            public List<SubforumEntity> getSubforum() {
                return subforum;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShowextra(int showextra) {
                this.showextra = showextra;
            }

            public void setSubforum(List<SubforumEntity> subforum) {
                this.subforum = subforum;
            }

            /**
             * Describes one entry in a forum's subforum list; default_order, is_skip, is_sort and
             * isfavor are plain ints stored without range checks, so any int passes through.
             */
            public static class SubforumEntity {

                public int default_order;
                /**
                 * favors is a String while isfavor is an int; they are separate fields and nothing
                 * here keeps them in step.
                 */
                public String favors;
                public String fid;
                public int is_skip;
                public int is_sort;
                public int isfavor;
                public String logo;
                public String name;
                /**
                 * Refers to ThemeTypeEntity, which needs no import because it is in this package;
                 * the reference is stored as given.
                 */
                public ThemeTypeEntity type;
                public String url;

                public int getDefault_order() {
                    return default_order;
                }

                public String getFavors() {
                    return favors;
                }

                public String getFid() {
                    return fid;
                }

                public int getIs_skip() {
                    return is_skip;
                }

                public int getIs_sort() {
                    return is_sort;
                }

                public int getIsfavor() {
                    return isfavor;
                }

                public String getLogo() {
                    return logo;
                }

                public String getName() {
                    return name;
                }

                public ThemeTypeEntity getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public void setDefault_order(int default_order) {
                    this.default_order = default_order;
                }

                public void setFavors(String favors) {
                    this.favors = favors;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public void setIs_skip(int is_skip) {
                    this.is_skip = is_skip;
                }

                public void setIs_sort(int is_sort) {
                    this.is_sort = is_sort;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setType(ThemeTypeEntity type) {
                    this.type = type;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

            }
        }
    }
}
