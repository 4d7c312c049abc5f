package com.pelmevex.app27848.activity.photo.editpic.core;

/** What a touch on the picture editor does. */
public enum IMGMode {
    NONE, DOODLE, MOSAIC, CLIP
}
