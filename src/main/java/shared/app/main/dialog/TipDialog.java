/*
 * Builds its view in code, a message above a confirm text, so no layout file is needed. setContent
 * fills both, and getContentTextView lets callers style the message.
 */
package shared.app.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A one-button notice: a message and a confirm button. */
public class TipDialog extends Dialog {
    private final TextView tvContent;
    private final TextView tvConfirm;

    public TipDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, for example 32 at density 2.0.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        tvContent = new TextView(context);
        tvConfirm = new TextView(context);
        tvConfirm.setPadding(0, pad, 0, 0);
        root.addView(tvContent);
        root.addView(tvConfirm);
        setContentView(root);
    }

    public void setContent(String msg, String buttonText) {
        tvContent.setText(msg);
        tvConfirm.setText(buttonText);
    }

    /**
     * Without a listener, tapping the confirm text does nothing and the dialog stays open.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(listener);
    }

    public TextView getContentTextView() {
        return tvContent;
    }
}
