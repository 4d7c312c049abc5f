package common.base.core.event.classify;

/**
 * Posted when one's own classified post was changed (refreshed or pinned) from the manage sheet.
 */
public class ClassifyUpdateEvent {
    private final int type;
    private final int infoId;
    private final int position;
    private final int index;

    public ClassifyUpdateEvent(int type, int infoId, int position, int index) {
        this.type = type;
        this.infoId = infoId;
        this.position = position;
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getPosition() {
        return position;
    }

    public int getIndex() {
        return index;
    }
}
