/*
 * Bottom-sheet dialog holding a two-page pager that does not swipe: page 0 is a manager fragment
 * and page 1 is a refresh fragment. A show method records the start page and the entity, then adds
 * the dialog. onStart selects that page, pushes the entity into any fragments already created and,
 * for page 1, forwards the mode and any pending selection. The child fragments get this dialog's
 * handler and reply with message codes that close the dialog, switch to page 1, or close it and
 * post a ClassifyUpdateEvent.
 */
package com.pelmevex.app27848.classify.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app27848.classify.fragment.ClassifyManagerFragment;
import com.pelmevex.app27848.classify.fragment.ClassifyRefreshFragment;
import com.pelmevex.app27848.wedgit.vpbs.ViewPagerBottomSheetDialogFragment;

import common.base.core.event.classify.ClassifyUpdateEvent;

public class ClassifyBottomSheetDialog extends ViewPagerBottomSheetDialogFragment {
    public CustomViewPager viewPager;
    public ClassifyPagerAdapter pagerAdapter;
    /**
     * Start page read by onStart: 0 is the manager page and 1 is the refresh page. Each show
     * method sets it.
     */
    public int showMode = 0;
    public ClassifyBottomEntity bottomEntity;
    /**
     * True only after showRefreshWithSelection. It makes onStart use refresh mode 3 and forward
     * topLocation, topPosition and isSelected.
     */
    public boolean hasPendingSelection;
    public int topLocation;
    public int topPosition;
    public boolean isSelected;

    /**
     * Codes sent by the child fragments: 0 closes the dialog. 1 and 2 set that refresh mode and
     * animate to page 1. 3 closes the dialog and posts an update with the entity's info id,
     * position and index. Other codes do nothing.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    dismissAllowingStateLoss();
                    break;
                case 1:
                    pagerAdapter.setShowMode(1);
                    viewPager.setCurrentItem(1, true);
                    break;
                case 2:
                    pagerAdapter.setShowMode(2);
                    viewPager.setCurrentItem(1, true);
                    break;
                case 3:
                    dismissAllowingStateLoss();
                    // Needs bottomEntity to be set, which the show methods do before adding the
                    // dialog.
                    MyApplication.getBus().post(new ClassifyUpdateEvent(1, bottomEntity.getInfo_id(), bottomEntity.getPosition(), bottomEntity.getIndex()));
                    break;
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_classify_bottom_sheet, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so moving between them does not drop either fragment.
        viewPager.setOffscreenPageLimit(2);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the bottom-sheet container transparent so only the inflated layout's own
        // background is drawn.
        Window window = getDialog().getWindow();
        if (window != null) {
            View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        }

        if (viewPager != null) {
            // Jumps to the start page without animation, before the mode is pushed to the refresh
            // fragment.
            viewPager.setCurrentItem(showMode);
            if (pagerAdapter != null) {
                // getItem passes the entity only when a fragment is first created. This call
                // updates fragments that already exist with the entity from the latest show call.
                pagerAdapter.updateEntity();
                if (showMode == 1) {
                    if (hasPendingSelection) {
                        // Mode 3 skips refreshData inside setShowMode, and the selection follows
                        // right after. With no selection, mode 1 also reloads the data.
                        pagerAdapter.setShowMode(3);
                        pagerAdapter.setTopSelection(topLocation, topPosition, isSelected);
                    } else {
                        pagerAdapter.setShowMode(1);
                    }
                }

            }
        }
    }

    public void showManager(FragmentManager fragmentManager, ClassifyBottomEntity entity) {
        if (fragmentManager != null && entity != null) {
            showMode = 0;
            hasPendingSelection = false;
            this.bottomEntity = entity;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The dialog is added only once. A later show call commits an empty transaction and
            // relies on the fields it just set. Committing with state loss allowed lets it run
            // after the host has saved its state.
            if (!isAdded()) {
                transaction.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
            }
            transaction.commitAllowingStateLoss();
            getContext();

        }
    }

    public void showRefresh(FragmentManager fragmentManager, ClassifyBottomEntity entity) {
        if (fragmentManager != null && entity != null) {
            showMode = 1;
            hasPendingSelection = false;
            this.bottomEntity = entity;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!isAdded()) {
                transaction.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
            }
            transaction.commitAllowingStateLoss();
            getContext();
        }
    }

    public void showRefreshWithSelection(FragmentManager fragmentManager, ClassifyBottomEntity entity, int location, int position, boolean isSelect) {
        if (fragmentManager != null && entity != null) {
            showMode = 1;
            hasPendingSelection = true;
            topLocation = location;
            topPosition = position;
            bottomEntity = entity;
            isSelected = isSelect;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!isAdded()) {
                transaction.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
            }
            transaction.commitAllowingStateLoss();
            getContext();
        }
    }

    /**
     * Inner class, so it can read the dialog's bottomEntity and handler when it builds fragments.
     */
    public class ClassifyPagerAdapter extends FragmentStatePagerAdapter {
        public String[] titles = new String[]{"审核中", "显示中"};
        public ClassifyManagerFragment managerFragment;
        public ClassifyRefreshFragment refreshFragment;
        /**
         * Defaults (location 1, position 0) are passed to the refresh fragment when no selection
         * arrives before it is created.
         */
        public int topLocation = 1;
        public int topPosition = 0;
        public boolean isSelected;

        public int showMode;

        public ClassifyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * 设置显示mode
         */
        public void setShowMode(int showMode) {
            // Once the refresh fragment exists, the mode goes straight to it, and every mode
            // except 3 reloads its data. Before that, the mode is stored and handed over in
            // getItem's bundle.
            if (refreshFragment != null) {
                refreshFragment.setShowMode(showMode);
                if (showMode != 3) {
                    refreshFragment.refreshData();
                }
            } else {
                this.showMode = showMode;
            }
        }

        /**
         * Follows the same rule as setShowMode: forward to the fragment if it exists, otherwise
         * store the values for its creation bundle.
         */
        public void setTopSelection(int topLocation, int topPosition, boolean isSelected) {
            if (refreshFragment != null) {
                refreshFragment.setTopSelection(topLocation, topPosition, isSelected);
            } else {
                this.topLocation = topLocation;
                this.topPosition = topPosition;
                this.isSelected = isSelected;
            }
        }


        public void updateEntity() {
            if (managerFragment != null) {
                managerFragment.setBottomEntity(bottomEntity);
            }
            if (refreshFragment != null) {
                refreshFragment.setBottomEntity(bottomEntity);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base removal, the fragment is also removed in a separate transaction on
            // its own manager.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }

        /**
         * Left empty, so saved pager state is never applied and the pages come only from getItem.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment is built once and cached. Position 1 gets the buffered mode, entity
            // and selection. The two ints are stored as Serializable, so they are boxed Integers
            // under those keys.
            Fragment fragment;
            if (position == 1) {
                if (refreshFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("showMode", showMode);
                    bundle.putSerializable("bottomEntity", bottomEntity);
                    bundle.putSerializable("topLocation", topLocation);
                    bundle.putSerializable("topPosition", topPosition);
                    bundle.putBoolean("isSelected", isSelected);
                    refreshFragment = ClassifyRefreshFragment.newInstance(bundle, handler);
                }
                fragment = refreshFragment;
            } else {
                if (managerFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bottomEntity", bottomEntity);
                    managerFragment = ClassifyManagerFragment.newInstance(bundle, handler);
                }
                fragment = managerFragment;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Two pages, matching the two titles that getPageTitle indexes.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
