/*
 * Holds one subforum's favors, fid, isfavor, logo and name, the same five fields with the same
 * types as SubforumEntity nested in ResultAllForumEntity. It lacks that class's default_order,
 * is_skip, is_sort, type and url fields.
 */
package com.pelmevex.app27848.entity.forum;

public class SubForumEntity {

    public String favors;
    public String fid;
    public int isfavor;
    public String logo;
    public String name;

    public String getFavors() {
        return favors;
    }

    public String getFid() {
        return fid;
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

    public void setFavors(String favors) {
        this.favors = favors;
    }

    public void setFid(String fid) {
        this.fid = fid;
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
}
