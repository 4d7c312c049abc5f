/*
 * Centered, 268dp-wide dialog with a message and one OK button. It is built through create and
 * configured with chained setters, each of which returns the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.wangjing.utilslibrary.DensityUtils;

/**
 * 一个确定按钮的弹窗
 */

public class OneButtonDialog extends Dialog {

    private TextView contentText;
    private TextView okButton;

    /**
     * The constructors are private, so create is the only way to build one.
     */
    private OneButtonDialog(Context context) {
        this(context, R.style.DialogTheme);
        initView();
    }

    private void initView() {
        setContentView(com.pelmevex.app27848.R.layout.dialog_niming_one_button);
        contentText = findViewById(R.id.tv_content);
        okButton = findViewById(R.id.ok);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        // Width is 268dp converted to pixels; the height wraps the text.
        w.setLayout(DensityUtils.dp2px(getContext(), 268), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static OneButtonDialog create(Context context) {
        return new OneButtonDialog(context);
    }

    /**
     * The OK button gets no other click handling, so the given listener must dismiss the dialog if
     * it should close.
     */
    public OneButtonDialog setOkClickListener(View.OnClickListener okClickListener) {
        okButton.setOnClickListener(okClickListener);
        return this;
    }

    public OneButtonDialog setOkTextColor(int color) {
        okButton.setTextColor(color);
        return this;
    }

    public OneButtonDialog setOkText(String text) {
        okButton.setText(text);
        return this;
    }

    /**
     * The views are found during construction, so setters can be chained straight after create.
     */
    public OneButtonDialog setContentText(String contentText) {
        this.contentText.setText(contentText);
        return this;
    }

    public OneButtonDialog setContentTextColor(int color) {
        this.contentText.setTextColor(color);
        return this;
    }

    private OneButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }
}
