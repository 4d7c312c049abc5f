package com.pelmevex.app27848.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app27848.MainTabActivity;

import common.app.core.router.UrlRouter;

/**
 * The splash a link goes through on a cold start: opens the main screen, then the link the intent carries as its
 * data on top of it.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainTabActivity.class));
        if (getIntent().getData() != null) {
            UrlRouter.openUrl(this, getIntent().getData().toString(), false);
        }
        finish();
    }
}
