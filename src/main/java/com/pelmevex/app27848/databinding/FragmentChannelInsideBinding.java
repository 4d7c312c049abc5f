/*
 * Binds the fragment_channel_inside layout, a LinearLayout root with nine resolved views. They
 * include a NestedCoordinatorLayout with a NestedAppBarLayout, a CustomRecyclerView, a
 * QFSwipeRefreshLayout, a TitleBar, a NoHScrollFixedViewPager and a MainTabBar. It shares the ids
 * divider_title, ll_content, mainTabBar, rv_content, srf_refresh, titlebar and vp_channel with the
 * fragment_channel binding. Where that binding looks up coordinatorlayout and parent_appbar, this
 * one looks up child_appbar and nestedcoordinatorlayout. inflate creates the tree and hands it to
 * bind, which returns a binding only when all nine views are present.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app27848.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app27848.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app27848.wedgit.channel.coodinator.NestedAppBarLayout;
import com.pelmevex.app27848.wedgit.channel.coodinator.NestedCoordinatorLayout;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

public final class FragmentChannelInsideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * child_appbar must be a NestedAppBarLayout in this layout; a view of another class there would
   * fail the typed assignment in bind.
   */
  @NonNull
  public final NestedAppBarLayout childAppbar;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final NestedCoordinatorLayout nestedcoordinatorlayout;

  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final QFSwipeRefreshLayout srfRefresh;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final NoHScrollFixedViewPager vpChannel;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked for null.
   */
  private FragmentChannelInsideBinding(@NonNull LinearLayout rootView,
      @NonNull NestedAppBarLayout childAppbar, @NonNull View dividerTitle,
      @NonNull LinearLayout llContent, @NonNull MainTabBar mainTabBar,
      @NonNull NestedCoordinatorLayout nestedcoordinatorlayout,
      @NonNull CustomRecyclerView rvContent, @NonNull QFSwipeRefreshLayout srfRefresh,
      @NonNull TitleBar titlebar, @NonNull NoHScrollFixedViewPager vpChannel) {
    this.rootView = rootView;
    this.childAppbar = childAppbar;
    this.dividerTitle = dividerTitle;
    this.llContent = llContent;
    this.mainTabBar = mainTabBar;
    this.nestedcoordinatorlayout = nestedcoordinatorlayout;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
    this.titlebar = titlebar;
    this.vpChannel = vpChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it never attaches the view itself; parent still shapes the
    // root's layout parameters, and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_channel_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelInsideBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Lookups stop at the first null. If nestedcoordinatorlayout is absent, child_appbar through
    // mainTabBar are found, id stays R.id.nestedcoordinatorlayout, and the four remaining ids are
    // skipped. A layout missing several views therefore reports only the first one in this order.
    missingId: {
      id = R.id.child_appbar;
      NestedAppBarLayout childAppbar = rootView.findViewById(id);
      if (childAppbar == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.nestedcoordinatorlayout;
      NestedCoordinatorLayout nestedcoordinatorlayout = rootView.findViewById(id);
      if (nestedcoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      CustomRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      QFSwipeRefreshLayout srfRefresh = rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.vp_channel;
      NoHScrollFixedViewPager vpChannel = rootView.findViewById(id);
      if (vpChannel == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. The cast comes after all nine lookups, so a wrong root
      // type shows up as a ClassCastException, not as a missing-view error.
      return new FragmentChannelInsideBinding((LinearLayout) rootView, childAppbar, dividerTitle,
          llContent, mainTabBar, nestedcoordinatorlayout, rvContent, srfRefresh, titlebar,
          vpChannel);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
