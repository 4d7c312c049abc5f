/*
 * Holds image details as public fields: format, width, height, colorModel, orientation and size,
 * with no behavior.
 */
package com.pelmevex.app27848.entity;

public class QiNiuImageInfo {

    public String format;
    public int width;
    public int height;
    public String colorModel;
    public String orientation;
    public int size;
}
