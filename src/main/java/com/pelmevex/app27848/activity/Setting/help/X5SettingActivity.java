package com.pelmevex.app27848.activity.Setting.help;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;

/** The web kernel page of the debug menu: this build's pages run in the system WebView. */
public class X5SettingActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_x5_setting);
        setBaseBackToolbar(findViewById(R.id.x5_tool_bar), getString(R.string.debuginfo_x5_setting));
        ((TextView) findViewById(R.id.tv_x5_state)).setText(R.string.debuginfo_x5_state);
    }
}
