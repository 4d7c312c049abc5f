/*
 * Holds a content string, an int side_id and a direct string. All three are set in the constructor
 * and can be changed later through setters.
 */
package com.pelmevex.app27848.entity;

public class AlbumContentEntity {

    private String content;
    private int side_id;
    private String direct;
    /**
     * No default constructor is declared, so every instance is created with all three values
     * given.
     */
    public AlbumContentEntity(String content, int side_id, String direct) {
        this.content = content;
        this.side_id = side_id;
        this.direct = direct;
    }
    public String getContent() {
        return content;
    }

    public String getDirect() {
        return direct;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }
}
