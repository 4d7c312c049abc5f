/*
 * Handles the confirm button of the dialog that RegisterCallback shows for ret 10004: it closes
 * the dialog, posts a LoginRefreshEvent on the application bus and finishes the form activity held
 * by the callback.
 */
package com.pelmevex.app27848.activity.login;

import android.view.View;

import com.pelmevex.app27848.MyApplication;

import shared.app.core.event.LoginRefreshEvent;
import shared.base.core.widget.dialog.ConfirmDialog;

public class ExpiredCodeClickListener implements View.OnClickListener {
    private final RegisterCallback registerCallback;
    private final ConfirmDialog dialog;

    public ExpiredCodeClickListener(RegisterCallback registerCallback, ConfirmDialog dialog) {
        this.registerCallback = registerCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MyApplication.getBus().post(new LoginRefreshEvent());
        registerCallback.activity.finish();
    }
}
