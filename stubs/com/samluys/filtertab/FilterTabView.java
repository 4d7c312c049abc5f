/* Stand-in for the filter-tab library's FilterTabView (com.samluys.filtertab, no served package): a plain row the layout holds. */
package com.samluys.filtertab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FilterTabView extends LinearLayout {

    public FilterTabView(Context context) {
        super(context);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
