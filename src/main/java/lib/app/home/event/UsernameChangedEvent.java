/*
 * Immutable event carrying a new username, fixed at construction.
 */
package lib.app.home.event;

public class UsernameChangedEvent {
    private final String username;

    public UsernameChangedEvent(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
