/*
 * getItem builds a new MyMeetFragment with "type" set to the position. For example, the first tab
 * gets type 0. FragmentPagerAdapter calls getItem only when no fragment is already attached for
 * that position, so each fragment is created once and then reused.
 */
package com.pelmevex.app27848.activity.My.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app27848.fragment.my.MyMeetFragment;

/**
 * The likes tabs of MyLikeActiivty: one MyMeetFragment per title, its "type" the tab's position.
 */
public class MyLikeTabAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public MyLikeTabAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        return MyMeetFragment.newInstance(bundle);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
