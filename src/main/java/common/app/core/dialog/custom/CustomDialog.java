/*
 * Inflates dialog_custom in the private constructor and keeps its title, content and confirm
 * views, so instances must come from create. Each with method sets one view and returns this,
 * which allows chaining. By default the confirm button dismisses the dialog.
 * setOnConfirmClickListener replaces that listener, so a caller that sets its own listener must
 * dismiss the dialog itself.
 */
package common.app.core.dialog.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app27848.R;

/** One-button message dialog with a title, built in a chain. */
public class CustomDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView btnConfirm;

    private CustomDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_custom);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> dismiss());
    }

    public static CustomDialog create(Context context) {
        return new CustomDialog(context);
    }

    public CustomDialog withTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public CustomDialog withContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * Takes a color value, not a resource id, because TextView.setTextColor(int) applies the value
     * as is.
     */
    public CustomDialog withContentColor(int color) {
        tvContent.setTextColor(color);
        return this;
    }

    public CustomDialog withConfirmText(String text) {
        btnConfirm.setText(text);
        return this;
    }

    /**
     * Like withContentColor, this expects a color value rather than a resource id.
     */
    public CustomDialog withConfirmColor(int color) {
        btnConfirm.setTextColor(color);
        return this;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        btnConfirm.setOnClickListener(listener);
    }
}
