package com.pelmevex.app27848.entity.forum;

import common.app.core.upload.PublishTask;
import com.pelmevex.app27848.newforum.entity.OldPublishForumPageData;

/**
 * A background upload of the files of an older-model forum post.
 */
public class OldPublishForumTask extends PublishTask {
    public OldPublishForumPageData pageData;

    public OldPublishForumTask(String taskId, OldPublishForumPageData pageData) {
        super(taskId);
        this.pageData = pageData;
    }
}
