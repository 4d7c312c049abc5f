/*
 * Holds a text-grid module as a heading and an ordered list of grid entries, each entry an id with
 * title, description, image and direct strings. Getters and setters move values through unchanged.
 */
package com.pelmevex.app27848.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * Text grid module (2106).
 */
public class InfoFlowTextGridEntity implements Serializable {
    private String title;
    /**
     * Shared by reference between setter, field and getter. It is null until assigned, and entry
     * order is kept as supplied.
     */
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Serializable so the outer module can be serialized together with the entries in its list.
     * Its string fields start null and its id starts at 0.
     */
    public static class ItemsBean implements Serializable {
        private int id;
        private String title;
        private String desc;
        private String image;
        private String direct;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
