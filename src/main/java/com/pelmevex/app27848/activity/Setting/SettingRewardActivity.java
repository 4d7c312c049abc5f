package com.pelmevex.app27848.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;

/**
 * Reward settings (the text asking readers to tip), opened from the block editor's reward tip.
 */
public class SettingRewardActivity extends BaseActivity {

    public static void navToActivity(Context context) {
        context.startActivity(new Intent(context, SettingRewardActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setText(R.string.composer_reward_title);
        setContentView(title);
    }
}
