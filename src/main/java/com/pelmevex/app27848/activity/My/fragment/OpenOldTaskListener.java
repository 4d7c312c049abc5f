/*
 * Opens the detail screen for an OldPublishForumTask when its row in the uploading list is tapped,
 * handing the task to UploadFileDetailActivity.naveToActivity together with the adapter's
 * mContext.
 */
package com.pelmevex.app27848.activity.My.fragment;

import android.view.View;

import com.pelmevex.app27848.activity.My.UploadFileDetailActivity;
import com.pelmevex.app27848.entity.forum.OldPublishForumTask;

public class OpenOldTaskListener implements View.OnClickListener {
    public final UploadingTaskAdapter adapter;
    public final OldPublishForumTask task;

    public OpenOldTaskListener(UploadingTaskAdapter adapter, OldPublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        UploadFileDetailActivity.naveToActivity(adapter.getPublishTaskContext(), task);
    }
}
