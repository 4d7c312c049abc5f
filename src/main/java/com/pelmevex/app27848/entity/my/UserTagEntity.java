/*
 * Bean holding a list of GroupsBean, each a badge group with a name and an icon string, stored
 * through plain getters and setters.
 */
package com.pelmevex.app27848.entity.my;

import java.util.List;

/** A user's badges, in groups. */
public class UserTagEntity {
    /**
     * Null until set; getGroups() hands back the stored list itself, so changes made to it show in
     * this object.
     */
    private List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public static class GroupsBean {
        private String name;
        private String icon;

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
    }
}
