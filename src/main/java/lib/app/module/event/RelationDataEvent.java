/*
 * Mutable bean with the same row and follow fields as FollowDataEvent, but a single fromZan flag
 * in place of its two flags. Fields start at 0 or false and are set one at a time after the
 * no-argument constructor.
 */
package lib.app.module.event;

/** A follow change made on a person's home page, for the list row (position) that opened it. */
public class RelationDataEvent {
    /**
     * Defaults to 0, the same as the first row, when no setter is called.
     */
    private int position;
    private int follow;
    private int beFollowed;
    private int howLong;
    private int who;
    private boolean fromZan;

    public void setFromZan(boolean fromZan) {
        this.fromZan = fromZan;
    }

    public boolean isFromZan() {
        return fromZan;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getBeFollowed() {
        return beFollowed;
    }

    public void setBeFollowed(int beFollowed) {
        this.beFollowed = beFollowed;
    }

    public int getHowLong() {
        return howLong;
    }

    public void setHowLong(int howLong) {
        this.howLong = howLong;
    }

    public int getWho() {
        return who;
    }

    public void setWho(int who) {
        this.who = who;
    }
}
