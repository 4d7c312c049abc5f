/*
 * A fragment pager adapter over a list of fragments and a list of titles supplied by the caller,
 * matched by position.
 */
package com.pelmevex.app27848.fragment.circle.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class DangZhiBuChildAdapter extends FragmentPagerAdapter {
    public List<? extends Fragment> fragments ;
    public List<String> titles ;
    public DangZhiBuChildAdapter(@NonNull FragmentManager fm,List<? extends Fragment> fragments,List<String> titles) {
        super(fm);
        // The lists are stored as passed, not copied. titles must have at least as many entries as
        // fragments, or getPageTitle fails for the extra positions.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
