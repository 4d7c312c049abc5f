/*
 * A serializable holder of one block's text and its files. imagePath starts as an empty list and
 * has no setter, so callers add files to the returned list directly.
 */
package com.pelmevex.app27848.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A text-and-images block of the older post model.
 */
public class NewAddImgTextEntity implements Serializable {
    private String text;
    private List<FileEntity> imagePath = new ArrayList<>();

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<FileEntity> getImagePath() {
        return imagePath;
    }
}
