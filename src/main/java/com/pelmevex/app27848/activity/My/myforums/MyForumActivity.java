/*
 * Shows a screen with two tabs over a ViewPager, whose pages come from MyForumPagerAdapter built
 * with the tab titles. init inflates the layout and binds the views first; only a logged-in user
 * goes on to initView, which wires the adapter, the tabs and the finish area. The screen closes
 * from the title bar's finish area or the back button.
 */
package com.pelmevex.app27848.activity.My.myforums;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.adapter.MyForumPagerAdapter;
import com.pelmevex.app27848.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import com.pelmevex.app27848.util.UserManager;

/**
 * 我的帖子
 */

public class MyForumActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Static array of the two tab titles, shared by every instance and handed to
     * MyForumPagerAdapter.
     */
    private static String[] tabTitles = {"发帖", "回帖"};
    private MyForumPagerAdapter pagerAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_forum);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; the login check after it may finish the screen before any view is configured.
        ButterKnife.bind(this);
        // not logged in: go to the login screen instead
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setSlideBack();
        initView();
    }

    private void initView() {
        tv_title.setText("我的帖子");
        pagerAdapter = new MyForumPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one, so with two tabs neither page is
        // torn down when switching.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(viewpager);
        // Runs after setupWithViewPager has linked tab selection and page swipes, and builds the
        // tab list from the adapter's titles.
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(tv_title);
    }

    /**
     * Left empty, so this screen sets no theme of its own here.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly rather than going through the superclass handling.
        finish();
    }
}
