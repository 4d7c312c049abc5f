/*
 * Holds the TypesBean list as a Serializable object; types stays null until it is set.
 */
package com.pelmevex.app27848.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.List;

/**
 * The thread types of a forum board.
 */
public class ThemeTypeEntity implements Serializable {

    /**
     * Changing this value makes Java deserialization reject instances written with the old value.
     */
    private static final long serialVersionUID = 1L;

    private List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }
}
