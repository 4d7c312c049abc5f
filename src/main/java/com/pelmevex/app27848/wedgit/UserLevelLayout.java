/*
 * Rebuilds a horizontal row of text tags on each setTags call and hides itself when the row ends
 * up empty. showTags and the one-argument setTags both go through the three-argument form.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of small tags; with a red package an extra "红包" tag leads the row.
 */
public class UserLevelLayout extends LinearLayout {

    public UserLevelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<?> tags) {
        setTags(tags, false, false);
    }

    public void setTags(List<?> tags, boolean redPackage, boolean compact) {
        removeAllViews();
        if (redPackage) {
            addTag("红包", Color.parseColor("#ff5a5a"), compact);
        }
        if (tags != null) {
            for (Object tag : tags) {
                // Each item is shown through String.valueOf, and null items and items that print
                // as empty are skipped. For example, ["Lv3", null, ""] with a red package gives
                // two tags.
                if (tag != null && !String.valueOf(tag).isEmpty()) {
                    addTag(String.valueOf(tag), Color.parseColor("#666666"), compact);
                }
            }
        }
        // GONE with no tags, so the row takes no space; any tag makes it visible again.
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    public void showTags(List<?> tags, boolean redPackage, boolean compact) {
        setTags(tags, redPackage, compact);
    }

    private void addTag(String text, int color, boolean compact) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 10 : 11);
        // 4dp of side padding, rounded down: for example, 11px at density 2.75.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        addView(view);
    }
}
