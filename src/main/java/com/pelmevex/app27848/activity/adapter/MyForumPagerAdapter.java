/*
 * Supplies the fragments of a tabbed pager, with the tab count and titles taken from the array the
 * caller passes.
 */
package com.pelmevex.app27848.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app27848.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app27848.activity.My.myforums.MyReplyForumListFragment;

/** My posts: the threads I published, then the ones I replied to. */
public class MyForumPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public MyForumPagerAdapter(FragmentManager fm, String[] titles) {
        // Only the visible page reaches RESUMED, and the pages beside it stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gets the published list and every other position gets the replied list, so a
        // third title would show a second replied list.
        return position == 0 ? new MyPublishForumListFragment() : new MyReplyForumListFragment();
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
