package lib.app.base.event.channel;

/**
 * Posted when a channel column is to reload; the column whose tab carries this tag reloads.
 */
public class ChannelRefreshEvent {

    private final String tag;

    public ChannelRefreshEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
