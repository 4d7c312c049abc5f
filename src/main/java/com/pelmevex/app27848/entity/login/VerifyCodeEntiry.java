/*
 * Plain getter and setter bean whose fields mirror the reply's keys, with the switch value nested
 * one level down so it is read through getData().getOpen().
 */
package com.pelmevex.app27848.entity.login;

/** Legacy image-captcha switch reply: {ret, text, data: {open}}. */
public class VerifyCodeEntiry {
    private int ret;
    private String text;
    /**
     * Stays null until set, so getData() can return null and a caller must check it before reading
     * open.
     */
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private int open;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }
}
