/*
 * Bottom payment-password sheet with its own on-screen number pad. Digit and delete taps go
 * through appendDigit, which rewrites the PayPwdEditText's text and then refreshes it. Close and
 * forgot-password taps dismiss the sheet, and every dismiss wipes the entered digits. Callers set
 * the amount with setMoney or setMoneyText and reach the input through getPasswordEditText.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app27848.wedgit.PayPwdEditText;
import com.pelmevex.app27848.R;
import app.navigation.ActivityNavigator;
import com.wangjing.utilslibrary.DensityUtils;

/**
 * 支付密码的对话框
 */

public class PayPasswordDialog extends Dialog implements View.OnClickListener {

    private LinearLayout rootView;

    /**
     * 关闭按钮
     */
    private LinearLayout closeLayout;

    /**
     * 密码输入框
     */
    private PayPwdEditText passwordEdit;

    /**
     * 数字键盘按钮
     */
    private TextView[] digitViews;

    /**
     * 支付金额
     */
    private TextView moneyText;

    /**
     * 忘记密码的文本
     */
    private TextView forgotPasswordText;

    /**
     * 删除按钮
     */
    private ImageView deleteIcon;

    private String pwdBuffer = "";

    private Context context;

    public PayPasswordDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;

        rootView = (LinearLayout) LayoutInflater.from(context).inflate(com.pelmevex.app27848.R.layout.dialog_my_pay, null);
        setContentView(rootView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(DensityUtils.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps don't close it, so only the close row, forgot-password or the caller can
        // end it.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void bindListeners() {
        closeLayout.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        // Runs only after initViews has filled all ten slots, since each slot is dereferenced
        // here.
        for (int i = 0; i < digitViews.length; i++) {
            digitViews[i].setOnClickListener(this);
        }
        forgotPasswordText.setOnClickListener(this);
    }

    private void initViews() {
        moneyText = rootView.findViewById(R.id.tv_money);
        closeLayout = rootView.findViewById(com.pelmevex.app27848.R.id.ll_close);
        passwordEdit = rootView.findViewById(com.pelmevex.app27848.R.id.ppe_pwd);
        forgotPasswordText = rootView.findViewById(com.pelmevex.app27848.R.id.tv_find_password);
        // Each slot's index equals the digit on its key, from tv_text_0 to tv_text_9.
        digitViews = new TextView[10];
        digitViews[0] = rootView.findViewById(com.pelmevex.app27848.R.id.tv_text_0);
        digitViews[1] = rootView.findViewById(com.pelmevex.app27848.R.id.tv_text_1);
        digitViews[2] = rootView.findViewById(com.pelmevex.app27848.R.id.tv_text_2);
        digitViews[3] = rootView.findViewById(com.pelmevex.app27848.R.id.tv_text_3);
        digitViews[4] = rootView.findViewById(com.pelmevex.app27848.R.id.tv_text_4);
        digitViews[5] = rootView.findViewById(com.pelmevex.app27848.R.id.tv_text_5);
        digitViews[6] = rootView.findViewById(com.pelmevex.app27848.R.id.tv_text_6);
        digitViews[7] = rootView.findViewById(com.pelmevex.app27848.R.id.tv_text_7);
        digitViews[8] = rootView.findViewById(com.pelmevex.app27848.R.id.tv_text_8);
        digitViews[9] = rootView.findViewById(com.pelmevex.app27848.R.id.tv_text_9);
        deleteIcon = rootView.findViewById(com.pelmevex.app27848.R.id.iv_text_delete);
        passwordEdit.initStyle(com.pelmevex.app27848.R.drawable.edit_num_bg, 6, 0.33f, R.color.color_999999, R.color.color_222222, 30);
        bindListeners();
    }

    private void clearPassword() {
        passwordEdit.clearText();
    }

    /**
     * 追加一位数字，负数表示删除最后一位
     */
    private void appendDigit(int digit) {
        // Reads the field's current text on every tap, so the field itself holds the entered
        // digits.
        String editContent = passwordEdit.getEditText().getText().toString();
        // A negative value means delete: 1234 becomes 123, and an empty field is left as it is
        // with no update.
        if (digit < 0) {
            if (TextUtils.isEmpty(editContent)) {
                return;
            }
            editContent = editContent.substring(0, editContent.length() - 1);
        } else {
            // A non-negative value is appended as text: 123 with 4 becomes 1234.
            editContent += String.valueOf(digit);
        }
        passwordEdit.getEditText().setText(editContent);
        passwordEdit.refresh();
    }

    /**
     * Gives callers the input widget, which holds the entered digits.
     */
    public PayPwdEditText getPasswordEditText() {
        return this.passwordEdit;
    }

    @Override
    public void dismiss() {
        // Clearing before closing means each show starts with an empty field, whichever path
        // closed it.
        clearPassword();
        super.dismiss();
    }

    public void setMoney(float money) {
        // Two decimals after the ￥ sign: 12.5 shows ￥12.50.
        this.moneyText.setText(String.format("￥%.2f", money));
    }

    public void setMoneyText(String text) {
        this.moneyText.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.pelmevex.app27848.R.id.iv_text_delete:
                appendDigit(-1);
                break;
            case com.pelmevex.app27848.R.id.ll_close:
                dismiss();
                break;
            case com.pelmevex.app27848.R.id.tv_find_password:
                // Opens the find-password screen, then closes this sheet and clears its input.
                ActivityNavigator.startFindPassword(context);
                dismiss();
                break;
            // Each key passes its own digit, while the delete icon passes -1.
            case com.pelmevex.app27848.R.id.tv_text_0:
                appendDigit(0);
                break;
            case com.pelmevex.app27848.R.id.tv_text_1:
                appendDigit(1);
                break;
            case com.pelmevex.app27848.R.id.tv_text_2:
                appendDigit(2);
                break;
            case com.pelmevex.app27848.R.id.tv_text_3:
                appendDigit(3);
                break;
            case com.pelmevex.app27848.R.id.tv_text_4:
                appendDigit(4);
                break;
            case com.pelmevex.app27848.R.id.tv_text_5:
                appendDigit(5);
                break;
            case com.pelmevex.app27848.R.id.tv_text_6:
                appendDigit(6);
                break;
            case com.pelmevex.app27848.R.id.tv_text_7:
                appendDigit(7);
                break;
            case com.pelmevex.app27848.R.id.tv_text_8:
                appendDigit(8);
                break;
            case com.pelmevex.app27848.R.id.tv_text_9:
                appendDigit(9);
                break;
        }
    }
}
