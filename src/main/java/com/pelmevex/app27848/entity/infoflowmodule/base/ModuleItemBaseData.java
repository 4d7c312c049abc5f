package com.pelmevex.app27848.entity.infoflowmodule.base;

import java.io.Serializable;
import java.util.List;

/**
 * Module data with a title and typed items (parsed through a TypeReference).
 */
public class ModuleItemBaseData<T> implements Serializable {
    private String title;
    private List<T> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
