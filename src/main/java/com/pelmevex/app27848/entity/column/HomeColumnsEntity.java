/*
 * Stores column entries from the dbhelper library's ColumnEditEntity in three separate lists,
 * topped, recommend and others, plus an is_open int. The class only keeps and returns these values
 * through public fields and matching getters and setters.
 */
package com.pelmevex.app27848.entity.column;

import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.List;

public class HomeColumnsEntity {

    /**
     * Kept as an int, not a boolean; it has no initializer, so it reads 0 until set.
     */
    public int is_open;
    public List<ColumnEditEntity> others;
    public List<ColumnEditEntity> recommend;
    public List<ColumnEditEntity> topped;

    public int getIs_open() {
        return is_open;
    }

    public List<ColumnEditEntity> getOthers() {
        return others;
    }

    public List<ColumnEditEntity> getRecommend() {
        return recommend;
    }

    public List<ColumnEditEntity> getTopped() {
        return topped;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setOthers(List<ColumnEditEntity> others) {
        this.others = others;
    }

    public void setRecommend(List<ColumnEditEntity> recommend) {
        this.recommend = recommend;
    }

    public void setTopped(List<ColumnEditEntity> topped) {
        this.topped = topped;
    }

}
