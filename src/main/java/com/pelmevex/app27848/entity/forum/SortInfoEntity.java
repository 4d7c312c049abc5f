/*
 * A Serializable holder for a required int and a list of SortTypeEntity values. The explicit
 * serialVersionUID stops Java from computing one from the class shape, so a change to that
 * computed value cannot break reading stored data.
 */
package com.pelmevex.app27848.entity.forum;

import java.io.Serializable;
import java.util.List;

public class SortInfoEntity implements Serializable{

    public static final long serialVersionUID = 7466166907141194007L;

    public int required;
    public List<SortTypeEntity> types;

    public int getRequired() {
        return required;
    }

    public List<SortTypeEntity> getTypes() {
        return types;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public void setTypes(List<SortTypeEntity> types) {
        this.types = types;
    }


}
