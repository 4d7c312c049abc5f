/*
 * Dialog for typing a short note on a picture, with the text field capped at 30 characters.
 * Callers take the field and both buttons from the getters and attach their own listeners. They
 * then open it with showInfo, which shows both buttons and raises the keyboard after a short
 * delay, or with showOneBtn, which shows scrollable text and a single relabeled OK button.
 */
package com.pelmevex.app27848.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app27848.R;

import lib.utils.common.MainThreadExecutor;

/**
 * 添加图片备注的输入框，带确定和取消按钮。
 */
public class AddPicNoteDialog extends Dialog {

    private EditText et_note;
    private TextView mOkButton;
    private TextView mCancelButton;

    /**
     * @param context a Content
     */
    public AddPicNoteDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    /**
     * @param context a Content
     * @param theme   a style
     */
    public AddPicNoteDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_addpic_note);
        et_note = findViewById(R.id.et_note);
        // The length filter also applies to text placed by setText, so a longer note passed to
        // showInfo is cut to its first 30 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        et_note.setFilters(filters);
        mOkButton = findViewById(R.id.ok);
        mCancelButton = findViewById(R.id.cancel);
    }

    public TextView getCancelButton() {
        return mCancelButton;
    }

    public EditText getEdit() {
        return et_note;
    }

    public TextView getOkButton() {
        return mOkButton;
    }

    /**
     * Takes pixel sizes or LayoutParams constants. onWindowAttributesChanged pushes the edited
     * attributes to the already-created window.
     */
    public void setWidthAndHeight(final int width, final int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        params.height = height;
        onWindowAttributesChanged(params);
    }

    /**
     * show 显示
     */
    public void showInfo(String text) {
        et_note.setText(text);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
        // Waits 200 ms after show so the newly shown window can attach and take focus before the
        // keyboard is requested.
        MainThreadExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 200L);
    }

    public void showKeyboard() {
        if (et_note != null) {
            et_note.setFocusable(true);
            et_note.setFocusableInTouchMode(true);
            et_note.requestFocus();
            InputMethodManager imm = (InputMethodManager) et_note.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Flag 0 asks for the soft keyboard with no extra show options.
            imm.showSoftInput(et_note, 0);
        }
    }

    /**
     * 显示一个按钮
     */
    public void showOneBtn(String text, String btnTxt) {
        et_note.setText(text);
        et_note.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The OK button keeps this label afterwards, because showInfo does not reset its text.
        mOkButton.setText(btnTxt);
        mOkButton.setVisibility(View.VISIBLE);
        // GONE, not INVISIBLE, so the hidden cancel button takes no room in the layout.
        mCancelButton.setVisibility(View.GONE);
        show();
    }
}
