/*
 * Draws a label: text on a rounded rectangle, sized from the measured text plus padding. The
 * constructor converts dp sizes to pixels with the display density. draw fills whatever bounds are
 * set, centers the text vertically and starts it after the left padding. Alpha and color filter
 * apply to both paints.
 */
package common.base.core.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A small label: the text on a filled (or, when not solid, outlined) rounded rectangle, sized to the text.
 */
public class TagDrawable extends Drawable {

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int paddingH;
    private final int paddingV;
    private final float radius;

    public TagDrawable(Context context, String text, int textColor, int bgColor, boolean solid) {
        // Null text draws as an empty label, whose width is only the 8 dp of padding.
        this.text = text == null ? "" : text;
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(textColor);
        textPaint.setTextSize(11 * density);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(solid ? Paint.Style.FILL : Paint.Style.STROKE);
        // The 1 dp stroke width matters only when the style is STROKE, that is, when solid is
        // false.
        bgPaint.setStrokeWidth(density);
        // At density 2, the horizontal padding is 8 px, the vertical padding 2 px, the text size
        // 22 px and the corner radius 4 px.
        paddingH = (int) (4 * density);
        paddingV = (int) (1 * density);
        radius = 2 * density;
    }

    @Override
    public int getIntrinsicWidth() {
        // Width example at density 2: text measuring 30.4 px rounds up to 31, and 31 + 16 gives
        // 47.
        return (int) Math.ceil(textPaint.measureText(text)) + 2 * paddingH;
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full line height.
        return (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * paddingV;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRoundRect(new RectF(bounds), radius, radius, bgPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shifting the center by half of ascent plus descent centers the glyphs. With centerY 20,
        // ascent -16 and descent 4, the baseline is 20 - (-12)/2 = 26.
        float baseline = bounds.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, bounds.left + paddingH, baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners, and the hollow inside when not
        // solid, leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
