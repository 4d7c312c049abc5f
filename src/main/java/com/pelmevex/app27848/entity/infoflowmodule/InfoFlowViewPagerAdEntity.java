/*
 * Holds one picture-pager module as an int type and a list of picture items, each an id plus
 * title, description, image and direct strings. The type value is only stored; nothing in this
 * class acts on it.
 */
package com.pelmevex.app27848.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * Picture pager module (101): type 1, 4, 5 the main pager, 2, 3 the small-picture row.
 */
public class InfoFlowViewPagerAdEntity implements Serializable {
    /**
     * An int that reads as 0 when never set, which is not among the values named above.
     */
    private int type;
    private List<Item> items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * Named Item rather than ItemsBean, but shaped like the entries of the other modules and
     * likewise Serializable for the outer list.
     */
    public static class Item implements Serializable {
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
