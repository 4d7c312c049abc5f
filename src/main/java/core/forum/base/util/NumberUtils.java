/*
 * Finds every non-overlapping occurrence of a name in the Spannable and marks it with a
 * ClickableSpan. Each span opens the url through UrlRouter and is drawn in a colour resource with
 * no underline.
 */
package core.forum.base.util;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.app.core.router.UrlRouter;

public class NumberUtils {

    /** Makes each occurrence of name in span a link that opens url, in the given colour. */
    public static void setClickableLink(final Context context, TextView textView, Spannable span, String name, final String url,
                                        final int colorRes) {
        if (name == null || name.isEmpty()) {
            return;
        }
        // The positions come from a snapshot of the text, and the spans are set on the same span
        // object.
        String text = span.toString();
        int start = text.indexOf(name);
        while (start >= 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    UrlRouter.openUrl(context, url, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The colour resource is resolved each time the span is drawn.
                    ds.setColor(ContextCompat.getColor(context, colorRes));
                    ds.setUnderlineText(false);
                }
            }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so matches don't overlap. For example, "aa" in
            // "aaaa" is linked at offsets 0 and 2.
            start = text.indexOf(name, start + name.length());
        }
        // Without LinkMovementMethod, the TextView doesn't pass touches to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
