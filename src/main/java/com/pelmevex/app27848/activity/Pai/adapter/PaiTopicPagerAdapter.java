/*
 * Builds one PaiTopicListFragment per title, and the titles array sets both the page count and the
 * tab labels.
 */
package com.pelmevex.app27848.activity.Pai.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app27848.fragment.pai.PaiTopicListFragment;

/**
 * The topic square's pages: the first title's page lists topics by heat, the second the newest first.
 */
public class PaiTopicPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public PaiTopicPagerAdapter(FragmentManager fm, String[] titles) {
        // Only the page on screen is moved to the resumed state; its neighbours stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 gets TYPE_RANK and every other position gets TYPE_LATEST, so a third title
        // would also get a newest-first page.
        return PaiTopicListFragment.newInstance(position == 0 ? PaiTopicListFragment.TYPE_RANK : PaiTopicListFragment.TYPE_LATEST);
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
