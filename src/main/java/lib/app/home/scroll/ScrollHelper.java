package lib.app.home.scroll;

import android.view.View;

/** The scroll container of a collapsing page: asks the current inner page whether it can still scroll. */
public class ScrollHelper {
    private Listener currentContainer;

    public interface Listener {
        View getScrollableView();

        boolean canScrollVertically(int direction);
    }

    public void setCurrentContainer(Listener container) {
        this.currentContainer = container;
    }

    public Listener getCurrentContainer() {
        return currentContainer;
    }

    /** True when the current page is scrolled to its top (or there is none). */
    public boolean isTop() {
        return currentContainer == null || !currentContainer.canScrollVertically(-1);
    }
}
