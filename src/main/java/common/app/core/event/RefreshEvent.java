package common.app.core.event;

/** Posted after log-in / log-out: screens reload what depends on the user. */
public class RefreshEvent {
}
