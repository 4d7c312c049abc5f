package common.app.core.event.forum;

/**
 * A board page finished reloading after a pull refresh.
 */
public class RefreshEvent {
}
