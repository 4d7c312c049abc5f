package lib.app.module.event.header;

/** One header value changed (key, value), for the person-home header. */
public class DataEvent {
    private final String key;
    private final Object value;

    public DataEvent(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
