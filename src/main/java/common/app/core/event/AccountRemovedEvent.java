package common.app.core.event;

/** Posted when a saved account is deleted from the log-in drop-down. */
public class AccountRemovedEvent {
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
