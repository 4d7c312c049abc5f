/*
 * Draws its own rounded GradientDrawable in the colour from setBgColor. It sets that drawable's
 * alpha from the clickable and enabled state each time any of the three changes.
 */
package com.pelmevex.app27848.wedgit.Button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** Button whose rounded background colour the screen sets, dimmed while it can't be pressed. */
public class VariableStateButton extends AppCompatButton {
    private int bgColor;
    private final GradientDrawable background = new GradientDrawable();

    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4 dp corner radius: at density 3 that is 12 px.
        background.setCornerRadius(getResources().getDisplayMetrics().density * 4);
        setBgColor(getResources().getColor(com.pelmevex.app27848.R.color.color_login_button));
    }

    public void setBgColor(int color) {
        bgColor = color;
        background.setColor(color);
        setBackground(background);
        refreshAlpha();
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        refreshAlpha();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshAlpha();
    }

    private void refreshAlpha() {
        // Guards against a call arriving before the field initializer has run, as an override
        // called from the superclass constructor would.
        if (background != null) {
            // Full opacity only when the button is both clickable and enabled; otherwise half (128
            // of 255).
            background.setAlpha(isClickable() && isEnabled() ? 255 : 128);
        }
    }
}
