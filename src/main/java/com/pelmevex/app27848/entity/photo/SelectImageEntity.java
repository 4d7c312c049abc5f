package com.pelmevex.app27848.entity.photo;

import java.io.Serializable;

/**
 * A picked photo in the preview: its path, and whether it is still chosen.
 */
public class SelectImageEntity implements Serializable {
    private String path;
    private boolean choose;

    public SelectImageEntity(String path, boolean choose) {
        this.path = path;
        this.choose = choose;
    }

    public String getPath() {
        return path;
    }

    public boolean isChoose() {
        return choose;
    }
}
