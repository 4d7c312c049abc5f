package com.pelmevex.app27848.activity.Forum;

/**
 * A board's threads, latest published first.
 */
public class ForumListLatestPublishFragment extends ForumListLatestReplyFragment {

    @Override
    protected int getOrder() {
        return ORDER_LATEST_PUBLISH;
    }
}
