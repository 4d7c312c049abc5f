/*
 * Handles a tap on the cancel control of a PaiPublishTask row: each click builds a new
 * confirmation dialog, colors its text and wires its two buttons. DismissPaiDialogListener only
 * closes the dialog, while ConfirmPaiCancelListener stops the uploads of this listener's task and
 * then closes it.
 */
package com.pelmevex.app27848.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.entity.pai.PaiPublishTask;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class CancelPaiTaskListener implements View.OnClickListener {
    public final UploadingTaskAdapter adapter;
    public final PaiPublishTask task;

    public CancelPaiTaskListener(UploadingTaskAdapter adapter, PaiPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        Custom2btnDialog dialog = new Custom2btnDialog(adapter.getPaiCancelDialogContext());
        dialog.showInfo("确定取消", "确定", "取消");
        dialog.getContentTextView().setTextColor(ContextCompat.getColor(
                adapter.getPaiProgressColorContext(),
                R.color.color_account_dialog_content)
        );
        dialog.getCancelButton().setTextColor(ContextCompat.getColor(
                adapter.getPaiConfirmColorContext(),
                R.color.color_account_dialog_confirm)
        );

        // Both button listeners keep this object and the dialog, so a confirm acts on the task
        // captured when the row was bound.
        dialog.getCancelButton().setOnClickListener(new DismissPaiDialogListener(this, dialog));
        dialog.getConfirmButton().setOnClickListener(new ConfirmPaiCancelListener(this, dialog));
    }
}
