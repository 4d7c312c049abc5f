/*
 * Mutable event, filled with setters and read with getters, carrying a board's fid, name and logo
 * along with favor, fromAllPlat and childPlatIndex.
 */
package com.pelmevex.app27848.event;

public class ForumCollectEvent {

    private int favor;
    private boolean fromAllPlat;
    private int fid;
    private String name;
    private String logo;
    /**
     * Starts at -1, not 0, so an event whose index was never set can be told apart from one that
     * points at position 0.
     */
    private int childPlatIndex = -1;

    public int getFavor() {
        return favor;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public boolean isFromAllPlat() {
        return fromAllPlat;
    }

    public void setFromAllPlat(boolean fromAllPlat) {
        this.fromAllPlat = fromAllPlat;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }
}
