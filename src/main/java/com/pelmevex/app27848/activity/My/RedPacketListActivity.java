/*
 * Shows two tabbed fragment pages in a ViewPager, with an optional tip bar that opens a web page.
 * init inflates the layout and binds the views, then initView sets up the toolbar and attaches the
 * inner adapter and the tab strip. It also picks the starting page from the "type" extra and shows
 * the tip bar only when a non-empty "url" extra is present. naveToActivity passes only the url, so
 * a screen started through it opens on the first page. The adapter keeps one fragment instance per
 * page and also removes each fragment it destroys.
 */
package com.pelmevex.app27848.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.fragment.packet.RedPacketActivitiesFragment;
import com.pelmevex.app27848.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app27848.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.qfui.rlayout.RTextView;

import common.widget.base.listener.click.NoDoubleClickListener;
import common.core.util.ActivityUtils;
import common.kit.util.StringUtils;

public class RedPacketListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tvTitle;
    @BindView(R.id.tabLayout)
    public PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    public ViewPager vpContent;
    @BindView(R.id.rl_tip)
    public RelativeLayout rl_tip;
    @BindView(R.id.tv_button)
    public RTextView tv_button;

    @Override
    public void setAppTheme() {
    }
    private RedPacketPagerAdapter pagerAdapter;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_list);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    private void initView() {
        setBaseBackToolbar(toolbar, mContext.getResources().getString(R.string.red_packet_list));
        // 0, or a missing extra, opens the first page; any other value, for example 2, opens page
        // 1.
        int type = 0;
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so swiping does not
        // destroy either one.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vpContent);
        // The page is selected after the tab strip is attached, so the strip's indicator starts on
        // the same tab.
        if (type != 0) {
            vpContent.setCurrentItem(1);
        }
        setUniversalTitle(tvTitle);
        // The tip bar and its click listener exist only when a link is supplied; with no url the
        // button never gets a listener.
        String url = getIntent().getStringExtra("url");
        if(StringUtils.isEmpty(url)){
            rl_tip.setVisibility(View.GONE);
        }else{
            rl_tip.setVisibility(View.VISIBLE);
            tv_button.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    // The lambda captures the local url, which is why it is declared inside
                    // initView rather than stored in a field.
                    bundle.putString("url", url);
                    Intent intent = new Intent(ActivityUtils.getCurrentActivity(), SystemWebviewActivity.class);
                    intent.putExtras(bundle);
                    ActivityUtils.getCurrentActivity().startActivity(intent);
                }
            });
        }

    }

    /**
     * Sets no "type" extra, so initView falls back to 0 and shows the first page.
     */
    public static void naveToActivity(Context context,String url) {
        Intent intent = new Intent(context, RedPacketListActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    public class RedPacketPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Indexed by position; getCount returning 2 keeps every lookup within the array.
         */
        private String[] titles = {"活动红包", "现金红包"};

        /**
         * Cached after their first creation, so getItem hands back the same instance each time a
         * page is requested again.
         */
        public RedPacketActivitiesFragment activitiesFragment;
        public RedPacketShareFragment shareFragment;

        public RedPacketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base class has handled the page, the fragment is also removed from its own
            // FragmentManager in a separate committed transaction.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 maps to the share fragment; every other position, 0 included, maps to the
            // activities fragment.
            if (position == 1) {
                if (shareFragment == null) {
                    shareFragment = RedPacketShareFragment.newInstance();
                }
                return shareFragment;
            } else {
                if (activitiesFragment == null) {
                    activitiesFragment = RedPacketActivitiesFragment.newInstance();
                }
                return activitiesFragment;
            }

        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // An exception from the base restore is printed and swallowed instead of propagating
            // out of the pager.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
