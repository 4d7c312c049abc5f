/*
 * Stand-in for the CrossAnimationButton library widget (net.archeryc.crossanimationbutton): a plain View,
 * as its callers only declare it.
 */
package net.archeryc.crossanimationbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CrossAnimationButton extends View {

    public CrossAnimationButton(Context context) {
        super(context);
    }

    public CrossAnimationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
