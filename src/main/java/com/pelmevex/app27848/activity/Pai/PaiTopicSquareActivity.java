/*
 * Shows a topic square with two tabs over a ViewPager. init inflates the layout, binds the
 * annotated views with ButterKnife, enables slide-to-back, then builds the pager and wires the
 * close button. Each page comes from PaiTopicPagerAdapter, with the titles supplied here. The
 * close button and the back key both finish the activity.
 */
package com.pelmevex.app27848.activity.Pai;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Pai.adapter.PaiTopicPagerAdapter;
import com.pelmevex.app27848.base.BaseActivity;

public class PaiTopicSquareActivity extends BaseActivity {
    private static final String[] titles = new String[]{"话题排行榜", "最新话题"};
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private PaiTopicPagerAdapter pagerAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paitopicsquare);
        // Must follow setContentView so that the annotated views exist when they are looked up.
        ButterKnife.bind(this);
        setSlidrCanBack();
        initViewPager();
        initListeners();
    }

    private void initViewPager(){
        // Keeps two pages on each side, enough to keep both tabs alive.
        viewpager.setOffscreenPageLimit(2);
        pagerAdapter = new PaiTopicPagerAdapter(getSupportFragmentManager(),titles);
        viewpager.setAdapter(pagerAdapter);
        // Unselected tab text is gray and the selected tab's text is black.
        tabLayout.setTabTextColors(Color.GRAY, Color.BLACK);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewpager);
        // Rebuilds the tabs from the same adapter that setupWithViewPager already read.
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
    }

    private void initListeners(){

        rl_finish.setOnClickListener((v)-> finish());

    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    protected void initData() {
    }
}
