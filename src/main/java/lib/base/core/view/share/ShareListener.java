package lib.base.core.view.share;

/** Hooks of the share sheet's own actions; each does nothing unless overridden. */
public abstract class ShareListener {

    public void onAddBlacklist() {
    }

    public void onRemoveBlacklist() {
    }
}
