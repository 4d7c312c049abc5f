package com.pelmevex.app27848.activity.Forum;

/**
 * A board's threads, most viewed first.
 */
public class ForumListHotFragment extends ForumListLatestReplyFragment {

    @Override
    protected int getOrder() {
        return ORDER_HOT;
    }
}
