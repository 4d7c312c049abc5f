/*
 * Scales the drawable to the view width and shifts it vertically through the image matrix. The
 * matrix is rebuilt when the size or the alignment changes, and only while the scale type is
 * MATRIX.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image scaled to the view's width and, with the MATRIX scale type, aligned to the top, centre or bottom.
 */
public class AlignedImageView extends AppCompatImageView {

    public enum AlignType {
        TOP, CENTER, BOTTOM
    }

    private AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        // Skips the work when there is nothing to scale or the view has no width yet, which also
        // avoids dividing by zero.
        if (getScaleType() != ScaleType.MATRIX || drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        float scale = (float) getWidth() / drawable.getIntrinsicWidth();
        // Example: width 200 and a 100x80 drawable give scale 2 and 160 px of image. In a 300 px
        // view extra is 140, so CENTER moves the image down 70 and BOTTOM moves it down 140. A
        // taller image makes extra negative and crops from the top for CENTER and BOTTOM.
        float extra = getHeight() - drawable.getIntrinsicHeight() * scale;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(0, alignType == AlignType.TOP ? 0 : alignType == AlignType.CENTER ? extra / 2 : extra);
        setImageMatrix(matrix);
    }
}
