/*
 * Rebuilds a LinearLayout of text labels from tag data, one TextView per tag, replacing the labels
 * from the previous call.
 */
package com.pelmevex.app27848.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.List;

/**
 * Row of a user's labels.
 */
public class LabelLayout extends LinearLayout {

    public LabelLayout(Context context) {
        super(context);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** One label per tag, in the tag's own text colour and background. */
    public void setLabels(List<TagsData> tags, boolean selectable) {
        removeAllViews();
        // A null list leaves the layout empty, because the old labels are already removed.
        if (tags == null) {
            return;
        }
        // pad is 6 dp in pixels. At density 2 it is 12, giving 24 px sides, 6 px top and bottom,
        // and a 12 px gap after each label.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (TagsData tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.getName());
            label.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
            // Colour and background are resource ids. A value of 0 means none, and the TextView
            // keeps its default.
            if (tag.getTextColor() != 0) {
                label.setTextColor(ContextCompat.getColor(getContext(), tag.getTextColor()));
            }
            if (tag.getBackground() != 0) {
                label.setBackgroundResource(tag.getBackground());
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = pad;
            addView(label, params);
        }
    }
}
