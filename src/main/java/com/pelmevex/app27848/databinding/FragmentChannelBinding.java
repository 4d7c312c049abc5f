/*
 * Binds the fragment_channel layout, a LinearLayout root with nine looked-up views. They include a
 * ScrollListenCoordinatorLayout, an AppBarLayout, a CustomRecyclerView, a QFSwipeRefreshLayout, a
 * TitleBar, a NoHScrollFixedViewPager and a MainTabBar. inflate builds the tree and passes it to
 * bind, which resolves each id in a fixed order and builds the binding only when all nine exist.
 * Every field is final and set once in the private constructor, so the references stay tied to the
 * one view tree they came from, and a fresh inflate yields a fresh, independent set.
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
import com.pelmevex.app27848.wedgit.channel.coodinator.ScrollListenCoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

public final class FragmentChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollListenCoordinatorLayout coordinatorlayout;

  /**
   * Typed as plain View, so divider_title can be any view class in the layout.
   */
  @NonNull
  public final View dividerTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final AppBarLayout parentAppbar;

  /**
   * rv_content is typed CustomRecyclerView here, so in this layout that view must be of that
   * class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final QFSwipeRefreshLayout srfRefresh;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final NoHScrollFixedViewPager vpChannel;

  private FragmentChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollListenCoordinatorLayout coordinatorlayout, @NonNull View dividerTitle,
      @NonNull LinearLayout llContent, @NonNull MainTabBar mainTabBar,
      @NonNull AppBarLayout parentAppbar, @NonNull CustomRecyclerView rvContent,
      @NonNull QFSwipeRefreshLayout srfRefresh, @NonNull TitleBar titlebar,
      @NonNull NoHScrollFixedViewPager vpChannel) {
    this.rootView = rootView;
    this.coordinatorlayout = coordinatorlayout;
    this.dividerTitle = dividerTitle;
    this.llContent = llContent;
    this.mainTabBar = mainTabBar;
    this.parentAppbar = parentAppbar;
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
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false, so the inflater only borrows parent's layout parameters; root joins
    // parent through addView when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path. For example, if
    // parent_appbar is missing, coordinatorlayout through mainTabBar are found and id is left as
    // R.id.parent_appbar. rv_content, srf_refresh, titlebar and vp_channel are then never looked
    // up.
    missingId: {
      id = R.id.coordinatorlayout;
      ScrollListenCoordinatorLayout coordinatorlayout = rootView.findViewById(id);
      if (coordinatorlayout == null) {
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

      id = R.id.parent_appbar;
      AppBarLayout parentAppbar = rootView.findViewById(id);
      if (parentAppbar == null) {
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

      // The root is cast to LinearLayout only after all nine views have been found.
      return new FragmentChannelBinding((LinearLayout) rootView, coordinatorlayout, dividerTitle,
          llContent, mainTabBar, parentAppbar, rvContent, srfRefresh, titlebar, vpChannel);
    }
    // getResourceName turns the failing int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
