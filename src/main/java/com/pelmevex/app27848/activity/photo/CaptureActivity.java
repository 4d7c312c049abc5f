package com.pelmevex.app27848.activity.photo;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.pelmevex.app27848.base.BaseActivity;

/**
 * QR scan screen, opened with extra "type" (0 from the discovery tab). This host has no camera or QR decoder,
 * so the screen stays empty and nothing is scanned until the user goes back.
 */
public class CaptureActivity extends BaseActivity {

    private int type;

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        type = getIntent().getIntExtra("type", 0);
        setContentView(new FrameLayout(this));
    }
}
