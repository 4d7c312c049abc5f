package com.pelmevex.app27848.event.forum;

/**
 * Type 0 hides the publish button, 1 shows it.
 */
public class PublishButtonEvent {

    private int type;

    public PublishButtonEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
