// Stand-in for the maker's two-button dialog, written from its callers in this app.
package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a confirm and a cancel button; both dismiss unless the caller sets its own listener.
 */
public class Custom2btnDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmButton;
    private final TextView cancelButton;

    public Custom2btnDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(40, 40, 40, 20);
        titleView = new TextView(context);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, 20, 0, 40);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = newButton(context, buttons);
        confirmButton = newButton(context, buttons);
        root.addView(buttons);
        setContentView(root);
    }

    private TextView newButton(Context context, LinearLayout parent) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 20, 0, 20);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void showInfo(String content, String confirm, String cancel) {
        showInfo(null, content, confirm, cancel);
    }

    /** One button only: the confirm button. */
    public void showInfo(String content, String confirm) {
        showInfo(null, content, confirm, null);
    }

    public void showInfo(String title, String content, String confirm, String cancel) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        confirmButton.setText(confirm);
        cancelButton.setText(cancel);
        cancelButton.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
        show();
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getContentTextView() {
        return contentView;
    }
}
