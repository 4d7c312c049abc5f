// Stand-in for the Android-PickerView options picker (no served package): a dialog listing the options, one picked
// by a tap, and a confirm control whose click the caller handles (returnData() reports the pick, dismiss() closes).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Dialog dialog;
    private final LinearLayout list;
    private final TextView confirm;
    private final OnOptionsSelectListener listener;
    private final List<TextView> rows = new ArrayList<>();
    private int selected;

    /**
     * The library builds its picker through OptionsPickerBuilder with scrolling wheels; this stub
     * takes the confirm text and listener directly and shows tappable rows.
     */
    public OptionsPickerView(Context context, String confirmText, OnOptionsSelectListener listener) {
        this.listener = listener;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        confirm = new TextView(context);
        confirm.setText(confirmText);
        confirm.setTextColor(Color.parseColor("#F93952"));
        confirm.setPadding(24, 16, 24, 16);
        root.addView(confirm);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        dialog.setContentView(root);
    }

    public void setPicker(List<T> options) {
        list.removeAllViews();
        rows.clear();
        for (int i = 0; i < options.size(); i++) {
            final int index = i;
            TextView row = new TextView(list.getContext());
            row.setText(String.valueOf(options.get(i)));
            row.setPadding(24, 16, 24, 16);
            row.setOnClickListener(v -> setSelectOptions(index));
            rows.add(row);
            list.addView(row);
        }
        setSelectOptions(selected);
    }

    public void setSelectOptions(int option) {
        selected = option;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setTextColor(i == option ? Color.parseColor("#F93952") : Color.parseColor("#222222"));
        }
    }

    public View getConfirmView() {
        return confirm;
    }

    /** Reports the picked option to the select listener. */
    public void returnData() {
        if (listener != null) {
            // Sends 0 as the second and third options; the library sends its other wheels'
            // positions.
            listener.onOptionsSelect(selected, 0, 0, confirm);
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
