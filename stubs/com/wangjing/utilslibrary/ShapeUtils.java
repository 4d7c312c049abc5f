/* Stand-in for the maker's utils library (com.wangjing.utilslibrary): rounded / stroked view backgrounds. */
package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeUtils {

    public static void setRoundedBackground(View view, int color, int radius) {
        setSolidBackground(view, color, radius);
    }

    public static void setRoundBackground(View view, int color, int radius) {
        setSolidBackground(view, color, radius);
    }

    public static void setSolidBackground(View view, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    public static void setStrokeBackground(View view, int fillColor, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }

    public static void setCornerBackground(View view, int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        view.setBackground(drawable);
    }
}
