/* Stand-in for the maker's base-library InfoFlowForumExtEntity: a forum board as the board page reads it. */
package com.qianfanyun.base.entity.infoflowmodule;

import com.pelmevex.app27848.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;

import java.io.Serializable;
import java.util.List;

public class InfoFlowForumExtEntity implements Serializable {

    private int fid;
    private String name;
    private String logo;
    private String description;
    private int favors;
    private int isfavor;
    private int is_sort;
    private List<ForumPlateFilterEntity> sort;
    private ThemeTypeEntity type;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFavors() {
        return favors;
    }

    public void setFavors(int favors) {
        this.favors = favors;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }

    public List<ForumPlateFilterEntity> getSort() {
        return sort;
    }

    public void setSort(List<ForumPlateFilterEntity> sort) {
        this.sort = sort;
    }

    public ThemeTypeEntity getType() {
        return type;
    }

    public void setType(ThemeTypeEntity type) {
        this.type = type;
    }
}
