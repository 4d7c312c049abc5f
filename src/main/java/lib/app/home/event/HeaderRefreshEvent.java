/*
 * Carries an untyped payload; receivers must cast it themselves.
 */
package lib.app.home.event;

public class HeaderRefreshEvent {
    private final Object data;

    public HeaderRefreshEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
