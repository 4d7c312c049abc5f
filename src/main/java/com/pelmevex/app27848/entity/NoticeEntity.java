/*
 * Holds an int ret, a text string and a nested NoticeEntityData that carries an int number and a
 * txt string. Both string getters return an empty string in place of null, so callers never get a
 * null from them.
 */
package com.pelmevex.app27848.entity;

public class NoticeEntity {

    private int ret;
    private String text;
    private NoticeEntityData data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        // A null text is returned as "", while the field itself stays null.
        return text == null ? "" : text;
    }

    public NoticeEntityData getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public static class NoticeEntityData {

        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public String getTxt() {
            // Same null-to-empty rule as getText. For example, an unset txt gives "" while number
            // gives 0.
            return txt == null ? "" : txt;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
