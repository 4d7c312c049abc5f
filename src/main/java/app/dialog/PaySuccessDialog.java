/*
 * Centered dialog that shows the pay-success layout across the screen width. It sets no click
 * handlers, and outside taps don't close it, so the caller must dismiss it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app27848.R;
import com.wangjing.utilslibrary.DensityUtils;

/**
 * 支付成功的对话框
 */

public class PaySuccessDialog extends Dialog {

    private LinearLayout bodyLayout;

    /**
     * 根视图
     */
    private RelativeLayout rootLayout;

    private Context context;

    public PaySuccessDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;

        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(com.pelmevex.app27848.R.layout.dialog_pay_success, null);
        setContentView(rootLayout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Full screen width; the height wraps the layout.
        window.setLayout(DensityUtils.getScreenWidth(this.context), WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
