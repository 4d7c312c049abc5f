package common.app.core.event.forum;

/**
 * Flag 0 hides the board's publish button, 1 shows it.
 */
public class PublishFlagEvent {

    private int flag;

    public PublishFlagEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
