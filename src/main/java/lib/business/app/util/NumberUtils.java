/*
 * Builds styled text for a post: when showTopics is on and tags exist, each tag is written as
 * #name# plus a space, then the content follows, with null content treated as empty.
 */
package lib.business.app.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.pai.TopicEntity;

import java.util.List;

/** Formats a short post's text: its topics first as #name#, then the content, in the given colour. */
public class NumberUtils {

    public static CharSequence formatContent(Context context, TextView textView, String content, boolean showTopics,
                                             List<TopicEntity.DataEntity> tags, int from, int type, int uid,
                                             boolean clickable, int colorRes, boolean showAll) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (showTopics && tags != null) {
            for (TopicEntity.DataEntity tag : tags) {
                builder.append("#").append(tag.getName()).append("# ");
            }
        }
        builder.append(content == null ? "" : content);
        // For example, tags A and B with content hi give "#A# #B# hi", all in colorRes; the
        // exclusive flags keep text appended later outside the span.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
