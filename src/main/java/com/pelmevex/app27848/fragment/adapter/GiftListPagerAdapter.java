/*
 * Shows two PopularityRankFragment pages for the same uid: the weekly ranking at position 0 and
 * the all-time ranking at position 1, with the position passed to the fragment. Titles and page
 * count come from TITLES.
 */
package com.pelmevex.app27848.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app27848.fragment.gift.PopularityRankFragment;

/** A user's gift-popularity ranking: this week's, then of all time. */
public class GiftListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Page order follows this array, and each index is the position getItem passes to the
     * fragment, so the two must stay in the same order.
     */
    private static final String[] TITLES = {"周榜", "总榜"};
    private final int uid;

    public GiftListPagerAdapter(FragmentManager fm, int uid) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.uid = uid;
    }

    @Override
    public Fragment getItem(int position) {
        return PopularityRankFragment.newInstance(uid, position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
