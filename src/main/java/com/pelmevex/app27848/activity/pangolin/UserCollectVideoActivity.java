/*
 * Shows the user's favourite videos in a fragment from AppConfig, below a custom toolbar. init
 * binds the views, sets up the toolbar and adds the favourites fragment into layout2 only if the
 * fragment manager holds none under its tag. Tapping the back area finishes the activity.
 */
package com.pelmevex.app27848.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;

import lib.base.core.pangolin.video.AppConfig;

/**
 * 穿山甲用户收藏视频
 */
public class UserCollectVideoActivity extends BaseActivity {

    @BindView(R.id.tool_bar_collect_video)
    public Toolbar toolbar;
    @BindView(R.id.finish_collect_video)
    public RelativeLayout rl_finish;
    @BindView(R.id.title_collect_video)
    public TextView titleTv;

    /**
     * This tag goes to AppConfig when the fragment is built. It is separate from the
     * fragment-manager tag "favouriteVide" used below.
     */
    private String collectVideoTag = "UserCollectVideoActivity";

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_usercollectvideo);
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // After recreation, the manager restores the fragment under "favouriteVide". The lookup is
        // then non-null, and no second copy is added. The string here must match the tag used in
        // add.
        if (getSupportFragmentManager().findFragmentByTag("favouriteVide") == null) {
            Fragment fragment = AppConfig.getInstance().createFavoriteFragment(collectVideoTag);
            getSupportFragmentManager().beginTransaction().add(R.id.layout2, fragment, "favouriteVide").commitAllowingStateLoss();
        }

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
