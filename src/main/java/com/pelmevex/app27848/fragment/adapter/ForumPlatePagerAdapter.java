/*
 * Gives each tab of a forum board its own ForumPlateListFragment, built from the board fid,
 * typeId, the tab's id and its position. instantiateItem and destroyItem keep a map from position
 * to the fragments that are currently live. scrollToTop uses that map to reach the page shown for
 * a tab. Titles come from the tab list.
 */
package com.pelmevex.app27848.fragment.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.fragment.forum.ForumPlateListFragment;

import java.util.List;

/**
 * One page per tab of a forum board.
 */
public class ForumPlatePagerAdapter extends FragmentStatePagerAdapter {

    private String fid;
    private int typeId;
    private List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    /**
     * Holds only live pages: filled in instantiateItem and cleared in destroyItem. Fragments that
     * super.instantiateItem restores from the manager are stored here too.
     */
    private SparseArray<ForumPlateListFragment> pages = new SparseArray<>();

    public ForumPlatePagerAdapter(FragmentManager fm, String fid, int typeId, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        // Only the page on screen is moved to the resumed state; the other live pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fid = fid;
        this.typeId = typeId;
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ForumPlateListFragment.newInstance(fid, typeId, tabs.get(position).getTab_id(), position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ForumPlateListFragment fragment = (ForumPlateListFragment) super.instantiateItem(container, position);
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null tab list gives an empty pager, so getItem and getPageTitle are never called with
        // it.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    /**
     * Does nothing when the page at that position is not live at the moment.
     */
    public void scrollToTop(int position) {
        ForumPlateListFragment page = pages.get(position);
        if (page != null) {
            page.scrollToTop();
        }
    }
}
