package com.pelmevex.app27848.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.fragment.my.MyMeetFragment;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;

import com.pelmevex.app27848.util.UserManager;

import java.util.ArrayList;

/**
 * @Description 喜欢
 */
public class MyMeetActivity extends BaseActivity {

    private ViewPager viewPager;

    private MeetPagerAdapter adapter;

    private PagerSlidingTabStrip tabLayout;

    private Toolbar toolbar;

    private TextView titleView;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Holds three fragments whose positions line up with the titles array: position n has type n
     * and title titles[n].
     */
    public class MeetPagerAdapter extends FragmentPagerAdapter {

        private String[] titles = {"喜欢我的", "我喜欢的", "互相喜欢"};
        private ArrayList<Fragment> fragments;

        public MeetPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            Bundle bundle1 = new Bundle();
            // The type key tells each fragment which list to load; the values 0, 1 and 2 match the
            // tab positions.
            bundle1.putInt("type",0);
            fragments.add(MyMeetFragment.newInstance(bundle1));
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type",1);
            fragments.add(MyMeetFragment.newInstance(bundle2));
            Bundle bundle3 = new Bundle();
            bundle3.putInt("type",2);
            fragments.add(MyMeetFragment.newInstance(bundle3));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the array directly, so position must be 0, 1 or 2; any other value throws.
            return titles[position];
        }



        @Override
        public Fragment getItem(int position) {
            // Each case returns the stored instance rather than a new one; any unexpected position
            // falls back to the first fragment.
            switch (position){
                case 0: return fragments.get(0);

                case 1: return fragments.get(1);

                case 2: return fragments.get(2);

                default:
                    return fragments.get(0);

            }


        }

        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Fragment itemFragment = (Fragment) object;
            FragmentManager fragmentManager = itemFragment.getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(itemFragment);
            transaction.commit();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);
        setSlideBack();
        // Returning here skips bindViews and setupPager, so no pager is built for a signed-out
        // user.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        bindViews();
        setupPager();
    }

    /**
     * setup pager
     */
    private void setupPager() {
        setBaseBackToolbar(toolbar,"喜欢");
        setUniversalTitle(titleView);
        adapter = new MeetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps every one of the three tabs in memory once it has been created.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp_content);
        titleView = findViewById(R.id.tv_toolbar_title);
    }

}
