package lib.app.base.widget.loadmore;

/**
 * What {@link com.pelmevex.app27848.wedgit.PreLoader.RecyclerViewMoreLoader} asks a list before loading its next page.
 */
public interface LoadMoreListener {

    boolean isLoading();

    boolean hasMore();

    void onLoadMore();

    int getPreloadCount();

    default boolean isLoadMoreEnabled() {
        return true;
    }
}
