/*
 * Opens the detail screen for a PublishForumTask when its row in the uploading list is tapped,
 * passing the task to UploadFileDetailActivity.naveToActivity with the adapter's context as the
 * starting point.
 */
package com.pelmevex.app27848.activity.My.fragment;

import android.view.View;

import com.pelmevex.app27848.activity.My.UploadFileDetailActivity;

import common.app.core.upload.PublishForumTask;

public class OpenNewTaskListener implements View.OnClickListener {
    public final PublishForumTask task;
    public final UploadingTaskAdapter adapter;

    public OpenNewTaskListener(UploadingTaskAdapter adapter, PublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        UploadFileDetailActivity.naveToActivity(adapter.getNewPublishOpenContext(), task);
    }
}
