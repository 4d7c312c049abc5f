package com.pelmevex.app27848.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.fragment.forum.AllForumFragment;

/**
 * 全部板块, opened by the forum tab's entry of that name: hosts AllForumFragment.
 */
public class AllForumActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_forum_plate);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, new AllForumFragment());
        }
    }
}
