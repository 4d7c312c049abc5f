package support.core.app.widget.span;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Draws a drawable (a tag label) in place of the spanned text, on the text baseline.
 */
public class ColorSpan extends ImageSpan {

    public ColorSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
    }
}
