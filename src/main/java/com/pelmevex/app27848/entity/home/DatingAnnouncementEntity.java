package com.pelmevex.app27848.entity.home;

/**
 * The dating page's announcement module (type 2108).
 */
public class DatingAnnouncementEntity {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
