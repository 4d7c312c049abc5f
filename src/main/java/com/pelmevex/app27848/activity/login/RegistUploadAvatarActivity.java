/*
 * Shows the new user's avatar and name and sends the user on to the main tabs when they are done.
 * The avatar comes from the THIRD_AVATER address if one is given, and otherwise from a built-in
 * picture chosen by the gender extra. The name comes from UserManager rather than from the intent.
 */
package com.pelmevex.app27848.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.util.UserManager;

import common.kit.util.StringUtils;

/**
 * Last step of sign-up: the new user's avatar (THIRD_AVATER for a third-party sign-up) and name; done goes to the
 * main tabs. Extras: regist_key_gender, THIRD_AVATER, type ("third").
 */
public class RegistUploadAvatarActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_upload_avatar);
        ImageView avatar = findViewById(R.id.iv_avatar);
        String url = getIntent().getStringExtra("THIRD_AVATER");
        // An empty or missing address falls back to the built-in pictures instead of asking Glide
        // to load nothing.
        if (!StringUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(avatar);
        } else {
            // Only a gender value of 1 gives the male picture. A missing extra defaults to 0 and,
            // like any other value, gives the female picture.
            avatar.setImageResource(getIntent().getIntExtra("regist_key_gender", 0) == 1
                    ? R.drawable.ic_avatar_male : R.drawable.ic_avatar_female);
        }
        ((TextView) findViewById(R.id.tv_username)).setText(UserManager.getInstance().getUserName());
        findViewById(R.id.btn_finish).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing main-tab screen and removes the sign-up
            // screens above it. finish then drops this one too.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void setAppTheme() {
    }
}
