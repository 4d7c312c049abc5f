/*
 * Lazily created holder for the PublishInitConfig that the new post-editing screen reads; the
 * field stays null until a caller assigns it.
 */
package com.pelmevex.app27848.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

public class ForumPublishDataManager {
    private static ForumPublishDataManager forumPublishDataManager = null;
    //新版发帖界面所需要的数据
    public PublishInitConfig publishInitConfig;

    private ForumPublishDataManager(){

    }

    public static ForumPublishDataManager getInstance() {
        if (forumPublishDataManager == null) {
            forumPublishDataManager = new ForumPublishDataManager();
        }
        return forumPublishDataManager;
    }
}
