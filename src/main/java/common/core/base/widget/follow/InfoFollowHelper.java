package common.core.base.widget.follow;

/** Hooks of a follow module in an info feed. */
public class InfoFollowHelper {

    public interface InfoFollowChangeListener {
        void onItemChanged(int position);

        void onItemSelected(int position);
    }
}
