package com.pelmevex.app27848.event;

/** Posted after the legacy quick login with the new user's has_received flag. */
public class UserInfoEvent {
    private int hasReceived;

    public int getHasReceived() {
        return hasReceived;
    }

    public void setHasReceived(int hasReceived) {
        this.hasReceived = hasReceived;
    }
}
