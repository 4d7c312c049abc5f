/*
 * Opens the detail screen for a PaiPublishTask when its row in the uploading list is tapped,
 * passing the task to UploadFileDetailActivity.naveToActivity with the adapter's context as the
 * starting point.
 */
package com.pelmevex.app27848.activity.My.fragment;

import android.view.View;

import com.pelmevex.app27848.activity.My.UploadFileDetailActivity;
import com.pelmevex.app27848.entity.pai.PaiPublishTask;

public class OpenPaiTaskListener implements View.OnClickListener {
    public final PaiPublishTask task;
    public final UploadingTaskAdapter adapter;

    public OpenPaiTaskListener(UploadingTaskAdapter adapter, PaiPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        UploadFileDetailActivity.naveToActivity(adapter.getPaiOpenContext(), task);
    }
}
