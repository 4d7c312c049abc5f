/*
 * Keeps a clear icon in the end compound-drawable slot only while there is text, by updating after
 * every text change. A touch release over that icon becomes a clear action, and a listener, when
 * set, replaces the default of emptying the field.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.pelmevex.app27848.R;

/** EditText with a clear icon at its end while it holds text; tapping the icon tells the listener. */
public class ClearableEditText extends AppCompatEditText {
    private OnClickClearListener onClickClearListener;
    private Drawable clearDrawable;

    public interface OnClickClearListener {
        void onClick();
    }

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
        // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws with the bounds it is given.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    public void setOnClickClearListener(OnClickClearListener listener) {
        this.onClickClearListener = listener;
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the start, top and bottom drawables and replaces only the end slot, index 2.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is an icon-wide strip just inside the right padding. In a 400 px view with
        // 20 px padding and a 48 px icon, releases at x > 332 count.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            if (onClickClearListener != null) {
                onClickClearListener.onClick();
            } else {
                // Emptying the text runs afterTextChanged, which removes the icon again.
                setText("");
            }
            // Consuming the release keeps the base class from treating it as an ordinary tap in
            // the text.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
