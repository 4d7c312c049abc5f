/*
 * Progress dialog whose layout, window size, background and optional message are applied once, in
 * onCreate, from fields set beforehand. Callers use enableDim, setMessage or setMessageStyle
 * before the first show, because onCreate runs only when the dialog is first created.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmevex.app27848.R;

/**
 * 加载框
 */

public class LoadingDialog extends ProgressDialog {

    /**
     * 是否使用透明背景（不变暗）
     */
    private boolean dimBackground = false;

    /**
     * 页面显示的内容文字
     */
    private String message = "";

    /**
     * 内容大小
     */
    private int textSize = 12;

    /**
     * 内容字体颜色
     */
    private int textColor = Color.parseColor("#9a9b98");

    public LoadingDialog(Context context) {
        super(context, R.style.MyProgressDialog);
    }

    /**
     * The back key cancels but outside taps do not; the window wraps its content.
     */
    private void setupLayout(Context context) {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.progress_dialog);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);

            // After enableDim, the dim amount is set to zero and the root layout is made fully
            // transparent.
            if (dimBackground) {
                getWindow().getAttributes().dimAmount = 0f;
                findViewById(R.id.root_layout).setBackgroundColor(0x00000000);
            }

            TextView text = findViewById(R.id.tv_load_dialog);
            // With an empty message the text view keeps the visibility the layout gives it;
            // otherwise it shows the message at textSize sp (12 by default) in textColor.
            if (!TextUtils.isEmpty(message)) {
                text.setVisibility(View.VISIBLE);
                text.setText(message);
                text.setTextSize(textSize);
                text.setTextColor(textColor);
            }
        }
    }

    public void enableDim() {
        dimBackground = true;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets all three fields at once; like setMessage, it only takes effect if called before
     * onCreate.
     */
    public void setMessageStyle(String message, int textSize, int textColor) {
        this.message = message;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout(getContext());
    }

    @Override
    public void show() {
        super.show();
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
}
