/*
 * Drop-down list of thread types built from TypesBean entries, with the entries whose isSelect
 * flag is set highlighted. It keeps no selection of its own. A tap posts a TypeSelectEvent with
 * the type id on the app bus and then rebuilds the rows from the same list, so the highlight
 * follows whatever the flags hold when the post returns. Opening and closing go through show and
 * close.
 */
package com.pelmevex.app27848.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.event.forum.TypeSelectEvent;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

/**
 * Thread types of a board under its title. A tap posts a TypeSelectEvent; the screen marks the
 * selection and closes the popup.
 */
public class ForumSelectPopup extends PopupWindow {

    private Activity mContext;
    private LinearLayout llTypes;

    public ForumSelectPopup(Activity context) {
        super(context);
        mContext = context;
        llTypes = new LinearLayout(context);
        llTypes.setOrientation(LinearLayout.VERTICAL);
        llTypes.setBackgroundColor(Color.WHITE);
        setContentView(llTypes);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, outside-touchable and focusable together let a tap outside the
        // popup or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setData(final List<TypesBean> types) {
        // Every call replaces all rows, and the list order sets the row order.
        llTypes.removeAllViews();
        // 12 dp of padding on every side of each row.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        for (final TypesBean bean : types) {
            TextView option = new TextView(mContext);
            option.setText(bean.getTypename());
            option.setGravity(Gravity.CENTER);
            option.setPadding(padding, padding, padding, padding);
            option.setTextColor(bean.isSelect() ? ConfigHelper.getColorMainInt(mContext) : Color.parseColor("#666666"));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getBus().post(new TypeSelectEvent(bean.getTypeid()));
                    // Rebuilds from the list captured by the first call, so changes the bus
                    // handlers make to its beans show at once.
                    setData(types);
                }
            });
            llTypes.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    /**
     * Checking isShowing makes close do nothing when the popup is already gone.
     */
    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
