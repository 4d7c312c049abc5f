/*
 * Carries out a confirmed cancel for a PublishForumTask: it cancels every file upload of the task,
 * then the task itself, then closes the dialog. Extending NoDoubleClickListener puts the action in
 * onNoDoubleClick instead of onClick.
 */
package com.pelmevex.app27848.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import common.app.core.upload.FileUploadTask;
import common.widget.base.listener.click.NoDoubleClickListener;

public class ConfirmNewCancelListener extends NoDoubleClickListener {
    public final CancelNewTaskListener cancelListener;
    public final Custom2btnDialog dialog;

    public ConfirmNewCancelListener(CancelNewTaskListener cancelListener, Custom2btnDialog dialog) {
        this.cancelListener = cancelListener;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        for (FileUploadTask fileUploadTask : cancelListener.task.getFileUploadTasks()) {
            fileUploadTask.cancelUpload();
        }
        cancelListener.task.cancel();
        // Closing comes last, after every cancel call has returned.
        dialog.dismiss();
    }
}
