package com.pelmevex.app27848.classify.entity;

import java.io.Serializable;

/**
 * One classified-info category: id, name, logo, and the module type its posts are shown with.
 */
public class CategoryDetailEntity implements Serializable {
    private int id;
    private String name;
    private String logo;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
