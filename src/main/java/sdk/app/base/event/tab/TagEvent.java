package sdk.app.base.event.tab;

/**
 * Posted when a column's tab is tapped again; the column whose tab carries this tag reloads.
 */
public class TagEvent {

    private final Object tag;

    public TagEvent(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
