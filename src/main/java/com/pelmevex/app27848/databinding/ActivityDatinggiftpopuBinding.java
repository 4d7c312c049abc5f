/*
 * Looks up eight views by ID under a LinearLayout root inflated from activity_datinggiftpopu and
 * holds them as final fields, so callers reach each view without their own findViewById calls.
 * Callers either go through inflate, which inflates the layout and hands it to bind, or call bind
 * directly on a view tree they already have. Both paths end in the private constructor, so every
 * instance holds all eight views non-null. bind checks the IDs in field order and stops at the
 * first absent one with a NullPointerException naming that resource.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_datinggiftpopu: title, tabs, pages and the own-rank bar with its button.
 */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final ImageView ivavatarBottomDatingpopu;

  /**
   * Typed as the app's PagerSlidingTabStrip, so the view at tab_layout must be that class or a
   * subclass; any other type fails in bind with ClassCastException at the assignment.
   */
  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView bottomButton, @NonNull ImageView ivavatarBottomDatingpopu, @NonNull PagerSlidingTabStrip tabLayout, @NonNull TextView tvRank, @NonNull TextView tvTitle, @NonNull TextView tvUsername, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.bottomButton = bottomButton;
    this.ivavatarBottomDatingpopu = ivavatarBottomDatingpopu;
    this.tabLayout = tabLayout;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so root stays the inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches the descendants of rootView and skips rootView
    // itself, so an ID placed on the root would not be found here.
    ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
    if (back == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back));
    }
    TextView bottomButton = ViewBindings.findChildViewById(rootView, R.id.bottom_button);
    if (bottomButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_button));
    }
    ImageView ivavatarBottomDatingpopu = ViewBindings.findChildViewById(rootView, R.id.ivavatar_bottom_datingpopu);
    if (ivavatarBottomDatingpopu == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivavatar_bottom_datingpopu));
    }
    PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_layout));
    }
    TextView tvRank = ViewBindings.findChildViewById(rootView, R.id.tv_rank);
    if (tvRank == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_rank));
    }
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    }
    TextView tvUsername = ViewBindings.findChildViewById(rootView, R.id.tv_username);
    if (tvUsername == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_username));
    }
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pager));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here, even after all eight lookups succeeded.
    return new ActivityDatinggiftpopuBinding((LinearLayout) rootView, back, bottomButton, ivavatarBottomDatingpopu, tabLayout, tvRank, tvTitle, tvUsername, viewPager);
  }
}
