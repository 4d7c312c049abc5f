/*
 * MyGroupEntity itself has no fields; the list lives in MyGroupList. Its entries are MyGroupData
 * rows, each with a group id, name, cover, description and member count. Every level is
 * Serializable, so a list or a single group can be put into an Intent or Bundle.
 */
package com.pelmevex.app27848.entity.chat;

import java.io.Serializable;
import java.util.List;

/** The groups the user is in, as chat/my-groups answers them. */
public class MyGroupEntity implements Serializable {

    /**
     * The outer class holds no data; the groups list lives on this nested type and is null until
     * set.
     */
    public static class MyGroupList implements Serializable {
        private List<MyGroupData> list;

        public List<MyGroupData> getList() {
            return list;
        }

        public void setList(List<MyGroupData> list) {
            this.list = list;
        }

        /**
         * One group, identified by gid.
         */
        public static class MyGroupData implements Serializable {
            private int gid;
            private String name;
            private String cover;
            private String desc;
            /**
             * member_num, like gid, reads 0 when absent.
             */
            private int member_num;

            public int getGid() { return gid; }
            public void setGid(int gid) { this.gid = gid; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getCover() { return cover; }
            public void setCover(String cover) { this.cover = cover; }
            public String getDesc() { return desc; }
            public void setDesc(String desc) { this.desc = desc; }
            public int getMember_num() { return member_num; }
            public void setMember_num(int member_num) { this.member_num = member_num; }
        }
    }
}
