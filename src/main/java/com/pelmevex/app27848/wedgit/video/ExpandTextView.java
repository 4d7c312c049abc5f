/*
 * A text view that limits its content to two lines and switches to unlimited lines on a tap,
 * notifying an optional listener. setContent sets the text, the width cap and the starting state
 * without notifying anyone. Taps then run toggle through the click listener installed at
 * construction. Expanding always works; collapsing happens only if setContent allowed it.
 */
package com.pelmevex.app27848.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows two lines until tapped, then all of it; a tap on the expanded text collapses it when the
 * content allows collapsing.
 */
public class ExpandTextView extends AppCompatTextView {

    public interface OnExpandListener {
        void onExpand(ExpandTextView textView);

        void onCollapse(ExpandTextView textView);
    }

    private static final int COLLAPSED_LINES = 2;

    private boolean expanded;
    private boolean canCollapse;
    private OnExpandListener expandListener;

    public ExpandTextView(Context context) {
        super(context);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.setOnClickListener(v -> toggle());
    }

    /** A null listener puts back the tap that expands and collapses the text. */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // A non-null listener replaces the toggle completely, so taps no longer expand or collapse
        // the text.
        super.setOnClickListener(l != null ? l : v -> toggle());
    }

    public void setContent(CharSequence content, int widthPx, boolean expanded, boolean canCollapse) {
        this.expanded = expanded;
        this.canCollapse = canCollapse;
        setMaxWidth(widthPx);
        setText(content);
        // Integer.MAX_VALUE lifts the line limit, so every line is shown.
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void toggle() {
        if (!expanded) {
            expanded = true;
            setMaxLines(Integer.MAX_VALUE);
            if (expandListener != null) {
                expandListener.onExpand(this);
            }
        } else if (canCollapse) {
            expanded = false;
            setMaxLines(COLLAPSED_LINES);
            if (expandListener != null) {
                expandListener.onCollapse(this);
            }
        }
    }
}
