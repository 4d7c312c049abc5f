/*
 * Binds the activity_coupon_history layout: a back icon, a PagerSlidingTabStrip and a ViewPager
 * under a LinearLayout root. Both inflate overloads build the tree and call bind. bind searches
 * for the three children in order, and the first one missing ends binding with a
 * NullPointerException that carries its resource name. A successful bind passes all three views to
 * the private constructor, and this class does not link the strip to the pager.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_coupon_history: used, expired and deleted coupons.
 */
public final class ActivityCouponHistoryBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.back_coupon_history.
   */
  @NonNull
  public final ImageView backCouponHistory;

  /**
   * Tab strip type from the app's wedgit package, found under R.id.tab_layout_coupon_history;
   * viewPagerCouponHistory comes from R.id.view_pager_coupon_history.
   */
  @NonNull
  public final PagerSlidingTabStrip tabLayoutCouponHistory;

  @NonNull
  public final ViewPager viewPagerCouponHistory;

  private ActivityCouponHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backCouponHistory, @NonNull PagerSlidingTabStrip tabLayoutCouponHistory, @NonNull ViewPager viewPagerCouponHistory) {
    this.rootView = rootView;
    this.backCouponHistory = backCouponHistory;
    this.tabLayoutCouponHistory = tabLayoutCouponHistory;
    this.viewPagerCouponHistory = viewPagerCouponHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; the explicit addView attaches the root and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponHistoryBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    // If back_coupon_history and tab_layout_coupon_history are found but view_pager_coupon_history
    // is not, id equals R.id.view_pager_coupon_history at the break, and that name appears in the
    // exception.
    missingId: {
      id = R.id.back_coupon_history;
      ImageView backCouponHistory = ViewBindings.findChildViewById(rootView, id);
      if (backCouponHistory == null) {
        break missingId;
      }

      id = R.id.tab_layout_coupon_history;
      PagerSlidingTabStrip tabLayoutCouponHistory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCouponHistory == null) {
        break missingId;
      }

      id = R.id.view_pager_coupon_history;
      ViewPager viewPagerCouponHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCouponHistory == null) {
        break missingId;
      }

      // All three views were found; a root that is not a LinearLayout fails at this cast.
      return new ActivityCouponHistoryBinding((LinearLayout) rootView, backCouponHistory, tabLayoutCouponHistory, viewPagerCouponHistory);
    }
    // Only a break out of the block reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
