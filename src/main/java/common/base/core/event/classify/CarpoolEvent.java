package common.base.core.event.classify;

/**
 * Posted when a classified post is opened from a list, so the lists mark it as read.
 */
public class CarpoolEvent {
    private final int infoId;

    public CarpoolEvent(int infoId) {
        this.infoId = infoId;
    }

    public int getInfoId() {
        return infoId;
    }
}
