/* Stand-in for the maker's base-library ForumPlateFilterEntity: one sort option of a forum board's thread lists. */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class ForumPlateFilterEntity implements Serializable {

    private int sort;
    private String name;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
