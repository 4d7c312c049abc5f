package com.pelmevex.app27848.newforum.entity;

/**
 * One cover style of a post: 0 no image, 1 one image, 2 three images, 3 video.
 */
public class CoverStyleEntity {
    public String name;
    public int style;
    public boolean isEnable;
    public boolean isSelect;
}
