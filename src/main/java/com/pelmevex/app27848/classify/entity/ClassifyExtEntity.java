/*
 * Holds the extra block of a classified list page: the current category, its child categories, a
 * total count and one ad. It has only getters and setters, with no checks or derived values, so a
 * field never set stays null, or 0 for the ints.
 */
package com.pelmevex.app27848.classify.entity;

import java.util.List;

/**
 * Extra data of a classified list page: the category, its child categories, the result count and an ad.
 */
public class ClassifyExtEntity {
    /**
     * Stays null unless setAd is called, so readers must check it before use.
     */
    private AdEntity ad;
    private CategoryDetailEntity category;
    /**
     * Child categories use the same detail type as category; the setter stores the list it is
     * given, not a copy.
     */
    private List<CategoryDetailEntity> children;
    private int total;

    public AdEntity getAd() {
        return ad;
    }

    public void setAd(AdEntity ad) {
        this.ad = ad;
    }

    public CategoryDetailEntity getCategory() {
        return category;
    }

    public void setCategory(CategoryDetailEntity category) {
        this.category = category;
    }

    public List<CategoryDetailEntity> getChildren() {
        return children;
    }

    public void setChildren(List<CategoryDetailEntity> children) {
        this.children = children;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The page's ad as plain fields; advert_show is kept as the int given, and nothing here reads
     * it.
     */
    public static class AdEntity {
        private int id;
        private String title;
        private String image;
        private String direct;
        private int advert_show;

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

        public int getAdvert_show() {
            return advert_show;
        }

        public void setAdvert_show(int advert_show) {
            this.advert_show = advert_show;
        }
    }
}
