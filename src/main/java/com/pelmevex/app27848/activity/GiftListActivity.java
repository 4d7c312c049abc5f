package com.pelmevex.app27848.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.base.BaseActivity;

/**
 * Gifts a post received (extras target_id, author_id, from_type 1 thread / 2 short video).
 */
public class GiftListActivity extends BaseActivity {

    private int targetId;
    private int authorId;
    private int fromType;

    @Override
    protected void init(Bundle savedInstanceState) {
        targetId = getIntent().getIntExtra("target_id", 0);
        authorId = getIntent().getIntExtra("author_id", 0);
        fromType = getIntent().getIntExtra("from_type", 1);
        TextView title = new TextView(this);
        title.setText("礼物榜");
        setContentView(title);
    }

    public int getTargetId() {
        return targetId;
    }
}
