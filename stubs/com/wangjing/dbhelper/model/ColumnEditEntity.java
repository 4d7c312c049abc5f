/*
 * Stand-in for the wangjing db-helper's column entity (com.wangjing.dbhelper.model.ColumnEditEntity), written from
 * its callers: one column of the home page as the backend's column list gives it.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class ColumnEditEntity implements Serializable {

    public static final int TYPE_FORUM = 1;
    public static final int TYPE_TOPIC = 2;

    private int col_id;
    private String col_name;
    private int col_type;

    public int getCol_id() {
        return col_id;
    }

    public void setCol_id(int col_id) {
        this.col_id = col_id;
    }

    public String getCol_name() {
        return col_name;
    }

    public void setCol_name(String col_name) {
        this.col_name = col_name;
    }

    public int getCol_type() {
        return col_type;
    }

    public void setCol_type(int col_type) {
        this.col_type = col_type;
    }
}
