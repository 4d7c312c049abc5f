/*
 * Lets the user pick a home area in two steps from a fixed table of provinces and cities. A single
 * vertical list first shows the provinces. Tapping a province replaces the rows with its cities.
 * Tapping a city reports the area text to the listener, resets the list to provinces and dismisses
 * the dialog. The text is the province and city joined with no separator, or the province alone
 * when its only city has the same name.
 */
package com.pelmevex.app27848.wedgit.dialog.address;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Home-area picker: a province, then one of its cities; the listener gets province and city as one text
 * (the province alone for a municipality whose city is itself).
 */
public class AddressDialog extends Dialog {

    /**
     * LinkedHashMap keeps insertion order, so provinces appear in the order they are put below.
     * The table is static and shared by every dialog.
     */
    private static final Map<String, String[]> AREAS = new LinkedHashMap<>();

    static {
        AREAS.put("北京", new String[]{"北京"});
        AREAS.put("上海", new String[]{"上海"});
        AREAS.put("广东", new String[]{"广州", "深圳", "珠海", "佛山"});
        AREAS.put("浙江", new String[]{"杭州", "宁波", "温州"});
        AREAS.put("江苏", new String[]{"南京", "苏州", "无锡"});
        AREAS.put("四川", new String[]{"成都", "绵阳"});
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(String address);
    }

    private final LinearLayout listLayout;
    private OnAddressSelectedListener listener;

    public AddressDialog(Context context, String defaultProvince, String defaultCity) {
        super(context);
        ScrollView scrollView = new ScrollView(context);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        setContentView(scrollView);
        // The dialog opens on the province level.
        showProvinces();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void showProvinces() {
        listLayout.removeAllViews();
        for (final String province : AREAS.keySet()) {
            addRow(province, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCities(province);
                }
            });
        }
    }

    private void showCities(final String province) {
        listLayout.removeAllViews();
        // province always comes from AREAS.keySet, so this lookup never returns null.
        for (final String city : AREAS.get(province)) {
            addRow(city, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The first two entries map to themselves and give just the province. A
                        // city with a different name is appended directly to its province.
                        listener.onAddressSelected(city.equals(province) ? province : province + city);
                    }
                    // Rebuilding the province rows before dismissing means a reopened dialog
                    // starts at provinces again.
                    showProvinces();
                    dismiss();
                }
            });
        }
    }

    private void addRow(String text, View.OnClickListener click) {
        TextView row = new TextView(getContext());
        row.setText(text);
        // The text size is in scaled pixels, but the padding below is in raw pixels, so its visual
        // size changes with screen density.
        row.setTextSize(15);
        row.setPadding(40, 30, 40, 30);
        row.setOnClickListener(click);
        listLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
