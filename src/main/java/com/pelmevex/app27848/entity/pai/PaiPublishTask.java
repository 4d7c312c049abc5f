package com.pelmevex.app27848.entity.pai;

import common.app.core.upload.PublishTask;


/**
 * A background upload of the files of a moment (pai) post.
 */
public class PaiPublishTask extends PublishTask {
    public PaiPublishPageData uploadData;

    public PaiPublishTask(String taskId, PaiPublishPageData uploadData) {
        super(taskId);
        this.uploadData = uploadData;
    }
}
