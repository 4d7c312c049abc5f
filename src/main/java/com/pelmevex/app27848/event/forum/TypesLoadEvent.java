package com.pelmevex.app27848.event.forum;

import com.pelmevex.app27848.entity.forum.ThemeTypeEntity;

/**
 * A board's thread types arrived with its first list page.
 */
public class TypesLoadEvent {

    private ThemeTypeEntity data;

    public TypesLoadEvent(ThemeTypeEntity data) {
        this.data = data;
    }

    public ThemeTypeEntity getData() {
        return data;
    }
}
