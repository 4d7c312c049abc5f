/*
 * Immutable event carrying one tab position, fixed when it is built.
 */
package com.pelmevex.app27848.event.forum;

public class TabSwitchEvent {

    private int position;

    public TabSwitchEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
