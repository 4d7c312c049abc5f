package com.pelmevex.app27848.activity.Chat;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.base.BaseActivity;

/** A service account's page (extra service_id), opened from its avatar in a chat. */
public class ServiceDetailActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView view = new TextView(this);
        view.setText(String.valueOf(getIntent().getIntExtra("service_id", 0)));
        setContentView(view);
    }
}
