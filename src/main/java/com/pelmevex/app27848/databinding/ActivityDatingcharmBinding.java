/*
 * Binds a LinearLayout root holding a back icon, a PagerSlidingTabStrip and a ViewPager from the
 * activity_datingcharm layout. inflate builds the tree and bind checks each child with its own
 * null test, so the first absent one throws a NullPointerException naming it and later ones are
 * never searched. The three IDs it uses, back, tab_layout and view_pager, are the same ones
 * ActivityDatinggiftBinding uses for its layout.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_datingcharm: back, week/total tabs and their pages.
 */
public final class ActivityDatingcharmBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the supplied view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDatingcharmBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull PagerSlidingTabStrip tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives back a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters; with attachToParent true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_datingcharm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingcharmBinding bind(@NonNull View rootView) {
    // Checks run back, then tab_layout, then view_pager, each throwing at once; the resource name
    // is resolved only on that failure path, so a full set costs three searches and nothing more.
    ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
    if (back == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back));
    }
    // Assigning to the declared type means a view with this ID but of another class raises a
    // ClassCastException instead of the missing-view message.
    PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_layout));
    }
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pager));
    }
    // Reached only when all three lookups returned views.
    return new ActivityDatingcharmBinding((LinearLayout) rootView, back, tabLayout, viewPager);
  }
}
