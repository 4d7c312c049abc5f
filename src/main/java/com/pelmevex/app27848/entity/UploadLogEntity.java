/*
 * Holds a public int code and text; the empty constructor leaves 0 and null.
 */
package com.pelmevex.app27848.entity;

public class UploadLogEntity {
    public int    code;
    public String text;

    public UploadLogEntity() {
    }

    public UploadLogEntity(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
