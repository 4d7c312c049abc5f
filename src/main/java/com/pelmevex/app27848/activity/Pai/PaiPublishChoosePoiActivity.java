/*
 * Hands a place back to the caller through a callback that startWithCallBack keeps in a static
 * field, because a callback cannot travel inside an Intent. The screen is built in code, with a
 * finish label above a text field. Tapping finish packs the trimmed name with the latitude and
 * longitude strings from the launching Intent. It delivers them once and closes.
 */
package com.pelmevex.app27848.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.entity.MapAddressResultData;

import lib.base.common.callback.data.DataCallback;

/**
 * Pick the place of a post: the place name typed here, at the coordinates given; empty means "显示位置" (none).
 */
public class PaiPublishChoosePoiActivity extends BaseActivity {
    /**
     * Static so startWithCallBack can set it before the activity exists; it is cleared after one
     * delivery, so later taps deliver nothing.
     */
    private static DataCallback<MapAddressResultData> mCallBack;
    public EditText etPlace;
    public TextView tvFinish;

    public static void startWithCallBack(Context context, String latitude, String longitude, DataCallback<MapAddressResultData> callBack) {
        mCallBack = callBack;
        Intent intent = new Intent(context, PaiPublishChoosePoiActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        etPlace = new EditText(this);
        etPlace.setHint(R.string.composer_place_hint);
        tvFinish = new TextView(this);
        tvFinish.setText(R.string.composer_finish);
        tvFinish.setOnClickListener(v -> {
            String name = etPlace.getText().toString().trim();
            MapAddressResultData data = new MapAddressResultData();
            // A blank or whitespace-only name becomes "显示位置"; for example, "  " trims to "" and
            // takes that value.
            data.poi_name = name.isEmpty() ? "显示位置" : name;
            data.latitude = getIntent().getStringExtra("latitude");
            data.lontitude = getIntent().getStringExtra("longitude");
            if (mCallBack != null) {
                mCallBack.getData(data);
                mCallBack = null;
            }
            finish();
        });
        content.addView(tvFinish);
        content.addView(etPlace);
        setContentView(content);
    }
}
