/*
 * Immutable event carrying a new remark name, fixed at construction.
 */
package lib.app.home.event.remark;

public class RemarkChangedEvent {
    private final String remarkName;

    public RemarkChangedEvent(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkName() {
        return remarkName;
    }
}
