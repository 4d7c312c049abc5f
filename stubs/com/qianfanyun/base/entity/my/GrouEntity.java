/*
 * Stand-in for the maker's organisation-group row entity, written from its caller (OrganGroupAdapter): a title
 * and a value.
 */
package com.qianfanyun.base.entity.my;

public class GrouEntity {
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
