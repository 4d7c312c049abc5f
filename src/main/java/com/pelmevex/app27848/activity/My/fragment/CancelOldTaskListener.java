/*
 * Handles a tap on the cancel control of an OldPublishForumTask row by showing a two-button
 * confirmation dialog built from adapter contexts. Closing it goes through
 * DismissOldDialogListener, while confirming goes through ConfirmOldCancelListener, which reads
 * this object's task field to cancel the uploads.
 */
package com.pelmevex.app27848.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.entity.forum.OldPublishForumTask;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class CancelOldTaskListener implements View.OnClickListener {
    public final UploadingTaskAdapter adapter;
    public final OldPublishForumTask task;

    public CancelOldTaskListener(UploadingTaskAdapter adapter, OldPublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        Custom2btnDialog dialog = new Custom2btnDialog(adapter.getOldCancelDialogContext());
        dialog.showInfo("确定取消", "确定", "取消");
        // Colors are resolved anew on each click, and the dialog's cancel button takes its text
        // color from the confirm color resource.
        dialog.getContentTextView().setTextColor(ContextCompat.getColor(
                adapter.getOldContentColorContext(),
                R.color.color_account_dialog_content)
        );
        dialog.getCancelButton().setTextColor(ContextCompat.getColor(
                adapter.getOldConfirmColorContext(),
                R.color.color_account_dialog_confirm)
        );
        dialog.getCancelButton().setOnClickListener(new DismissOldDialogListener(this, dialog));
        dialog.getConfirmButton().setOnClickListener(new ConfirmOldCancelListener(this, dialog));
    }
}
