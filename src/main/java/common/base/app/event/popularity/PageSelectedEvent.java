/*
 * Carries one tab index, fixed when the event is created.
 */
package common.base.app.event.popularity;

/** The popularity list's selected tab. */
public class PageSelectedEvent {
    private final int position;

    public PageSelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
