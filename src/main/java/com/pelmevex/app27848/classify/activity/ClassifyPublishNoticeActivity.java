/*
 * Shows a notice text passed in the intent extra NOTICE_CONTENT under a toolbar titled with the
 * screen's name. Tapping the finish view or pressing back closes the screen.
 */
package com.pelmevex.app27848.classify.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;

public class ClassifyPublishNoticeActivity extends BaseActivity {

    /**
     * 初始化界面
     *
     * @param savedInstanceState 初始化参数
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_publish_notice);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvContent = findViewById(R.id.tv_content);
        RelativeLayout rlFinish = findViewById(R.id.rl_finish);
        setBaseBackToolbar(toolbar, "发布须知");
        if (getIntent() != null) {
            // A missing extra yields null, and a TextView given null shows empty text.
            tvContent.setText(getIntent().getStringExtra("NOTICE_CONTENT"));
        }

        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen directly rather than going through the superclass handling.
        finish();
    }
}
