/*
 * Handles a tap on the cancel control of a PublishForumTask row by opening a two-button
 * confirmation dialog. The dialog's cancel button gets a DismissNewDialogListener and its confirm
 * button a ConfirmNewCancelListener, and both receive this listener so they can reach the task it
 * holds.
 */
package com.pelmevex.app27848.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app27848.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import common.app.core.upload.PublishForumTask;

public class CancelNewTaskListener implements View.OnClickListener {
    public final PublishForumTask task;
    public final UploadingTaskAdapter adapter;

    public CancelNewTaskListener(UploadingTaskAdapter adapter, PublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // All three contexts come from adapter getters, and each of them returns the same
        // mContext.
        Custom2btnDialog dialog = new Custom2btnDialog(adapter.getNewCancelDialogContext());
        dialog.showInfo("确定取消", "确定", "取消");

        dialog.getContentTextView().setTextColor(ContextCompat.getColor(adapter.getNewContentColorContext(), R.color.color_account_dialog_content));
        dialog.getCancelButton().setTextColor(ContextCompat.getColor(adapter.getNewConfirmColorContext(), R.color.color_account_dialog_confirm));
        dialog.getCancelButton().setOnClickListener(new DismissNewDialogListener(this, dialog));
        dialog.getConfirmButton().setOnClickListener(new ConfirmNewCancelListener(this, dialog));
    }
}
