package com.pelmevex.app27848.entity.pai;

/** Greeting texts one may send. */
public class PaiHiEntity {

    public static class PaiHiData {
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
