package shared.client.app.activity.photo.editpic.widget.listener;

/** Tells the picture editor's screen whether there is a mosaic stroke (back) or a doodle stroke (cancel) to undo. */
public interface DoodleMaskListener {
    void onBackStateChanged(boolean isBackEnable);

    void onCancelStateChanged(boolean isCancelEnable);
}
