/*
 * Lets the user choose between the standard layout and the older (large-text) mode, with an arrow
 * marking the chosen row. At init the stored choice is read from KeyValueStore under is_old_mode
 * and copied into a pending flag. The two row clicks change only that pending flag and save
 * nothing. The finish button, a full swipe and the system back key all go through onBackPressed.
 * It writes the flag only if it differs from the stored one, applies the matching font scale and
 * relaunches the main tab screen before finishing.
 */
package com.pelmevex.app27848.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.util.FontScaleUtil;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;

import common.kit.util.store.KeyValueStore;

public class SettingOlderModeActivity extends BaseActivity {

    public Toolbar toolbar;
    public RelativeLayout finishButton;
    public RelativeLayout standardLayout;
    public RelativeLayout olderLayout;
    public ImageView standardArrow;
    public ImageView olderArrow;
    /**
     * Pending choice changed by the row clicks; on exit it is compared with savedOlderMode to
     * decide whether anything is saved.
     */
    public boolean olderMode = false;  //默认为标版
    /**
     * Value read from storage at init; it stays fixed while the screen is open, so onBackPressed
     * can detect a change.
     */
    public boolean savedOlderMode = false;
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_older_mode);
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel mSwipePanel, int mSwipeDirection) {
                mSwipePanel.close(true);
                // Sends the swipe through onBackPressed, so a changed mode is saved and applied
                // the same way as with the back key.
                onBackPressed();
            }
        });

        savedOlderMode = KeyValueStore.getInstance().getBoolean("is_old_mode", false);
        olderMode = savedOlderMode;
        toolbar = findViewById(R.id.tool_bar);
        finishButton = findViewById(R.id.rl_finish);
        standardLayout = findViewById(R.id.rl_standard);
        standardArrow = findViewById(R.id.ic_arrow_standard);
        olderLayout = findViewById(R.id.rl_older);
        olderArrow = findViewById(R.id.ic_arrow_older);
        // Puts the arrow on the row that matches the stored mode; the two arrows are always shown
        // opposite each other.
        if (olderMode) {
            olderArrow.setVisibility(View.VISIBLE);
            standardArrow.setVisibility(View.GONE);
        } else {
            olderArrow.setVisibility(View.GONE);
            standardArrow.setVisibility(View.VISIBLE);

        }
        standardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                olderMode = false;
                olderArrow.setVisibility(View.GONE);
                standardArrow.setVisibility(View.VISIBLE);
            }
        });
        olderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                olderMode = true;
                olderArrow.setVisibility(View.VISIBLE);
                standardArrow.setVisibility(View.GONE);
            }
        });
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);//去除和toolbar做打的间隙
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        if (savedOlderMode != olderMode) {
            //如果保存的当前的模式 和传入的模式不一样，说明此时切换了标版和大屏版
            KeyValueStore.getInstance().putBoolean("is_old_mode", olderMode);
            // Older mode enlarges text to 1.48 times, while standard mode returns it to 1.0.
            if (olderMode) {
                FontScaleUtil.updateFontScale(1.48F);
            } else {
                FontScaleUtil.updateFontScale(1.0F);
            }
            KeyValueStore.getInstance().putBoolean("isUserEditFont", true);
            // Relaunches the main tab screen with restart set to true and clears the activities
            // above it; when the mode is unchanged this is skipped and the screen only closes.
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        finish();
    }
}
