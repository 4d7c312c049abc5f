package common.business.base.event;

/** Posted on the app bus once a red packet to a chat, group or share has been paid. */
public class RedPacketSentEvent {
    private final int targetType;
    private final String targetId;

    public RedPacketSentEvent(int targetType, String targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }
}
