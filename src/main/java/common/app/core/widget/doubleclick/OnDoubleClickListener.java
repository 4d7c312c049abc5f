/*
 * A single callback for a double-click gesture.
 */
package common.app.core.widget.doubleclick;

public interface OnDoubleClickListener {
    void onDoubleClick();
}
