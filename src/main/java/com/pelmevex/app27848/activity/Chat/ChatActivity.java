package com.pelmevex.app27848.activity.Chat;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.base.BaseActivity;

/**
 * The chat screen with one user (extras uid, nickname, headimagename). The chat area is not in
 * this build yet: this shows only whom the chat is with.
 */
public class ChatActivity extends BaseActivity {
    public static String toUserUid;

    @Override
    protected void init(Bundle savedInstanceState) {
        toUserUid = getIntent().getStringExtra("uid");
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("nickname"));
        setContentView(title);
    }
}
