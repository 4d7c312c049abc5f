/*
 * Immutable event pairing an int user id with a follow status code, both fixed at construction.
 */
package lib.app.module.event;

public class UserFollowEvent {
    private final int userId;
    private final int followStatus;

    public UserFollowEvent(int userId, int followStatus) {
        this.userId = userId;
        this.followStatus = followStatus;
    }

    public int getUserId() {
        return userId;
    }

    public int getFollowStatus() {
        return followStatus;
    }
}
