package com.pelmevex.app27848.activity.photo.editpic.core;

/** How the mosaic brush hides the picture: coarse squares, or a blur. */
public enum MskStyleMode {
    COMMONMSK, BLUR
}
