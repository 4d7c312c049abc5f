/*
 * Builds a title, message, optional detail and one button in code on a white background. showInfo
 * fills the texts and shows the dialog, and setDetail works before or after it. Callers can take
 * the button from getConfirmButton and set their own listener, which replaces the default dismiss.
 */
package shared.base.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with one button, which dismisses unless the caller sets its own listener.
 */
public class ConfirmDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView detailView;
    private final TextView confirmButton;

    public ConfirmDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Padding here is in raw pixels, not dp, so it looks smaller on dense screens.
        root.setPadding(40, 40, 40, 20);
        titleView = new TextView(context);
        root.addView(titleView);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, 20, 0, 20);
        root.addView(contentView);
        detailView = new TextView(context);
        // The detail starts hidden and shows only once setDetail gets non-empty text.
        detailView.setVisibility(View.GONE);
        root.addView(detailView);
        confirmButton = new TextView(context);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setPadding(0, 20, 0, 20);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(confirmButton);
        setContentView(root);
    }

    public void showInfo(String title, String content, String button) {
        titleView.setText(title);
        // A null or empty title hides the title row, which is how the two-argument form shows no
        // title.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        confirmButton.setText(button);
        show();
    }

    public void showInfo(String content, String button) {
        showInfo(null, content, button);
    }

    public void setDetail(String detail) {
        detailView.setText(detail);
        detailView.setVisibility(TextUtils.isEmpty(detail) ? View.GONE : View.VISIBLE);
    }

    /**
     * Setting a listener on this view removes the dismiss above, so that listener must dismiss the
     * dialog itself if needed.
     */
    public View getConfirmButton() {
        return confirmButton;
    }
}
