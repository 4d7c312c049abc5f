/*
 * Keeps the typed digits in a hidden numeric password EditText, added as the first child, and
 * shows them as a row of boxes that initStyle adds after it. A text watcher calls refresh after
 * every edit, which puts a dot in as many leading boxes as there are characters. initStyle must
 * run before any box appears.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Password field shown as a row of boxes, a dot in each box that holds a digit. The digits live in a hidden
 * EditText (getEditText()); refresh() redraws the boxes from it.
 */
public class PayPwdEditText extends LinearLayout {

    private final EditText editText;
    /**
     * Empty until initStyle runs, so refresh does nothing before then.
     */
    private TextView[] boxes = new TextView[0];

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setVisibility(View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh();
            }
        });
        addView(editText);
    }

    /** bgRes: each box's background; length: digits; widthRatio: a box's height to width; colours: box line, dot; textSize in sp. */
    public void initStyle(int bgRes, int length, float widthRatio, int lineColor, int textColor, int textSize) {
        // Removes the previous boxes, so calling initStyle again replaces the row instead of
        // adding a second one.
        for (TextView box : boxes) {
            removeView(box);
        }
        // Caps input at length characters, so the dots never outnumber the boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        boxes = new TextView[length];
        for (int i = 0; i < length; i++) {
            TextView box = new TextView(getContext());
            box.setBackgroundResource(bgRes);
            box.setGravity(Gravity.CENTER);
            // textColor is a colour resource id, resolved here, not a colour value.
            box.setTextColor(ContextCompat.getColor(getContext(), textColor));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
            // Zero width with weight 1 splits the row's width equally between the boxes; the
            // height is fixed at 48dp.
            addView(box, new LayoutParams(0, height, 1));
            boxes[i] = box;
        }
        refresh();
    }

    public EditText getEditText() {
        return editText;
    }

    public void clearText() {
        editText.setText("");
        refresh();
    }

    public void refresh() {
        int length = editText.getText().length();
        for (int i = 0; i < boxes.length; i++) {
            // With 6 boxes and 4 characters typed, boxes 0 to 3 show a dot and boxes 4 and 5 are
            // blank.
            boxes[i].setText(i < length ? "●" : "");
        }
    }
}
