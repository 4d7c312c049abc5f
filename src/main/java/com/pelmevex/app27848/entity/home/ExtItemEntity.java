package com.pelmevex.app27848.entity.home;

import java.util.List;

/**
 * The info section of a dating home page: titled rows of the user's dating profile.
 */
public class ExtItemEntity {
    private List<InfoItem> items;

    public List<InfoItem> getItems() {
        return items;
    }

    public void setItems(List<InfoItem> items) {
        this.items = items;
    }

    public static class InfoItem {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
