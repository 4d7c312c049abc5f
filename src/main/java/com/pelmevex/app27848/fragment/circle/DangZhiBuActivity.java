/*
 * Hosts one DangZhiBuFragment in fl_container and picks its variant from the intent's data URI. A
 * non-empty tid query parameter selects the tribe-specific instance and stores the id in tribeId;
 * otherwise the generic instance is used. The same choice runs on first creation and again when a
 * new intent reaches the activity.
 */
package com.pelmevex.app27848.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;

import common.kit.util.StringUtils;

public class DangZhiBuActivity extends BaseActivity {
    public int tribeId = -1;
    private DangZhiBuFragment rootFragment;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_dang_zhi_bu);
        setSlideBack();
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                rootFragment = DangZhiBuFragment.newInstance(false);
            } else {
                // Integer.valueOf parses the raw parameter, so tid=12 gives tribeId 12, while a
                // non-numeric value throws NumberFormatException.
                tribeId = Integer.valueOf(uri.getQueryParameter("tid"));
                rootFragment = DangZhiBuFragment.newInstanceForTribe(tribeId, false);
            }
        }
        loadRootFragment(R.id.fl_container, rootFragment);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            if (StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                rootFragment = DangZhiBuFragment.newInstance(false);
            } else {
                tribeId = Integer.valueOf(uri.getQueryParameter("tid"));
                rootFragment = DangZhiBuFragment.newInstanceForTribe(tribeId, false);
            }
        }
        loadRootFragment(R.id.fl_container, rootFragment);
    }

    @Override
    public void setAppTheme() {

    }
}
