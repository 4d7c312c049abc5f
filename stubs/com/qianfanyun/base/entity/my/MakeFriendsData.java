/*
 * Stand-in for the maker's dating ("make friends") data entity, written from its callers: the meet filter's
 * option groups (ListOptionsEntity) and their options (OptionsEntity).
 */
package com.qianfanyun.base.entity.my;

import java.util.List;

public class MakeFriendsData {
    private List<ListOptionsEntity> list;

    public List<ListOptionsEntity> getList() {
        return list;
    }

    public void setList(List<ListOptionsEntity> list) {
        this.list = list;
    }

    /** One filter group: its key (name), its label (desc) and its options. */
    public static class ListOptionsEntity {
        private String name;
        private String desc;
        private List<OptionsEntity> options;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<OptionsEntity> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsEntity> options) {
            this.options = options;
        }
    }

    /** One option of a group; enable 1 marks the chosen one. name and desc name its group. */
    public static class OptionsEntity {
        private String name;
        private String desc;
        private String text;
        private String value;
        private int enable;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }
}
