/*
 * Finds web links with Android's WEB_URL pattern and marks each one with a clickable URLSpan,
 * coloured as well when colorRes is non-zero. The visible characters are left unchanged.
 */
package com.pelmevex.app27848.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;

/** Message text for display: links become URL spans (coloured when a colour is given). */
public class SmileUtils {

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        return getSmiledText(context, text, null, 0);
    }

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text, TextView textView, int colorRes) {
        // Null text becomes an empty builder, so the result is never null.
        SpannableStringBuilder span = new SpannableStringBuilder(text == null ? "" : text);
        Matcher matcher = Patterns.WEB_URL.matcher(span);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.matches("(?is)^[a-z][a-z0-9+.-]*://.*")) {
                url = "http://" + url;
            }
            span.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The short overload passes 0, so its links are clickable but not coloured.
            if (colorRes != 0) {
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }
}
