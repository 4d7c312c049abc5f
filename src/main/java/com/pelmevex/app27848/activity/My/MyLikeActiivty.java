/*
 * Shows a screen of three like lists as tabs over a swipeable pager. init inflates the layout,
 * looks up the views, builds MyLikeTabAdapter from the titles and links the TabLayout to the pager
 * so that tabs and pages stay in step. A page-change listener records the selected page in
 * currentPosition. The close icon and the back key both finish the activity. The unbinder obtained
 * in init is released in onDestroy.
 */
package com.pelmevex.app27848.activity.My;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.adapter.MyLikeTabAdapter;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.wedgit.PaiViewPager;

public class MyLikeActiivty extends BaseActivity {

    /**
     * Tab labels, handed to MyLikeTabAdapter in init.
     */
    private final String[] titles = new String[]{"喜欢我的", "我喜欢的", "相互喜欢"};

    private Toolbar toolBar;
    private ImageView finishButton;
    private PaiViewPager viewPager;
    private TabLayout tabLayout;
    private MyLikeTabAdapter adapter;
    /**
     * Index of the selected page, kept current by the page-change listener; starts on the first
     * tab.
     */
    private int currentPosition = 0;
    private Unbinder unbinder;

    @Override
    protected void initData() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_like);
        unbinder = ButterKnife.bind(this);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        toolBar = findViewById(R.id.tool_bar);
        finishButton = findViewById(R.id.iv_finish);
        //设置Toolbar两边的margin为0
        toolBar.setContentInsetsAbsolute(0, 0);
        setSlidrCanBack();
        // Keeps up to three pages on each side of the current one, so with three tabs no page is
        // torn down while switching.
        viewPager.setOffscreenPageLimit(3);
        adapter = new MyLikeTabAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs are built from the adapter that is already attached.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on init having run, since unbinder is assigned only there.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of using the default back handling.
        finish();
    }

}
