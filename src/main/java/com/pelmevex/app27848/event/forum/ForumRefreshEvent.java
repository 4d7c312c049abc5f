package com.pelmevex.app27848.event.forum;

/**
 * Posted by the forum tab when its thread lists are to reload: the sort of the current list, and whether to
 * scroll back to the top first.
 */
public class ForumRefreshEvent {

    private final String sort;
    private boolean scrollToTop;

    public ForumRefreshEvent(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }

    public boolean isScrollToTop() {
        return scrollToTop;
    }

    public void setScrollToTop(boolean scrollToTop) {
        this.scrollToTop = scrollToTop;
    }
}
