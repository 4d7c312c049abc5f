package com.pelmevex.app27848.classify.activity;

import android.os.Bundle;
import android.view.View;

/**
 * Classified search results (extras category_id, kw, home): the list screen for a keyword; a search
 * from the classified home (home true) covers every category and offers no publish button.
 */
public class SearchClassifyActivity extends ClassifyListActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (getIntent() != null && getIntent().getBooleanExtra("home", false)) {
            rl_publish.setVisibility(View.GONE);
            iv_publish.setVisibility(View.GONE);
        }
    }
}
