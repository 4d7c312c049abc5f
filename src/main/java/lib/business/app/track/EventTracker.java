/*
 * Process-wide in-memory list of like events, each stored as a colon-joined string of uid, target
 * id and action; the content is accepted but left out of the string.
 */
package lib.business.app.track;

import java.util.ArrayList;
import java.util.List;

/** Keeps the user actions the app reports (likes: action 1 like, 2 unlike). */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    private final List<String> events = new ArrayList<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackLike(String uid, String targetId, String content, int action) {
        events.add("like:" + uid + ":" + targetId + ":" + action);
    }

    public List<String> getEvents() {
        return events;
    }
}
