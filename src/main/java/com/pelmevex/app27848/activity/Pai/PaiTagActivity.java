/*
 * Hosts a HomeTopicFragment for the tag id given in the "tag_id" string extra, and dismisses the
 * base loading view at once.
 */
package com.pelmevex.app27848.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.fragment.home.HomeTopicFragment;

/**
 * A topic's page (extra tag_id): the topic's feed, as the home page's topic column shows it.
 */
public class PaiTagActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_tag);
        mLoadingView.dismissLoadingView();
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, so it is not replaced with a fresh one.
        if (savedInstanceState == null) {
            int tagId = 0;
            try {
                // A missing or non-numeric extra throws NumberFormatException and leaves tagId at
                // 0.
                tagId = Integer.parseInt(getIntent().getStringExtra("tag_id"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_tag_content, HomeTopicFragment.newInstance(tagId, 0, false, null))
                    .commit();
        }
    }

    @Override
    public void setAppTheme() {
    }
}
