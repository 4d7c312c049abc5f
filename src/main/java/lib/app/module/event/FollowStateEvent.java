/*
 * Immutable follow-state event: a string uid, a status code and a needUpdate flag, all fixed at
 * construction without checks.
 */
package lib.app.module.event;

public class FollowStateEvent {
    /**
     * Held as a String, unlike the int user id in UserFollowEvent.
     */
    private final String uid;
    private final int followStatus;
    private final boolean needUpdate;

    public FollowStateEvent(String uid, int followStatus, boolean needUpdate) {
        this.uid = uid;
        this.followStatus = followStatus;
        this.needUpdate = needUpdate;
    }

    public String getUid() {
        return uid;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }
}
