/*
 * Serves as the cancel button handler of the confirmation dialog for PaiPublishTask rows: a tap
 * only dismisses the dialog opened by CancelPaiTaskListener, and the task keeps uploading.
 */
package com.pelmevex.app27848.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class DismissPaiDialogListener implements View.OnClickListener {
    public final CancelPaiTaskListener cancelListener;
    public final Custom2btnDialog dialog;

    public DismissPaiDialogListener(CancelPaiTaskListener cancelListener, Custom2btnDialog dialog) {
        this.cancelListener = cancelListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
