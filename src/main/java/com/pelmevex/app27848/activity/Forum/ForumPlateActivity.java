/*
 * Hosts ForumPlateFragment in fl_container with the base loading view turned off. The fragment is
 * added only on a first start; after re-creation the restored fragment is already there. Back goes
 * to the main screen when isGoToMain is true and otherwise just finishes.
 */
package com.pelmevex.app27848.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.fragment.forum.ForumPlateFragment;

/**
 * A forum board: hosts ForumPlateFragment, which reads fid and FNAME from this screen's intent.
 */
public class ForumPlateActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_forum_plate);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, new ForumPlateFragment());
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        if (isGoToMain()) {
            backToMain();
        } else {
            finish();
        }
    }
}
