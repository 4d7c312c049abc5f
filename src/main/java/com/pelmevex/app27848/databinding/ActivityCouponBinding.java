/*
 * Binds the activity_coupon layout: a back icon, a scan text button, a PagerSlidingTabStrip and a
 * ViewPager. inflate creates the tree, and bind resolves the four children in order, throwing a
 * NullPointerException with the resource name of the first one it does not find. This class only
 * exposes the tab strip and the pager and does not connect them to each other.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_coupon: my coupons, one tab per coupon type.
 */
public final class ActivityCouponBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A TextView, found under R.id.tv_scan_coupon; back comes from R.id.iv_back_coupon.
   */
  @NonNull
  public final TextView btScan;

  /**
   * Tab strip type from the app's wedgit package, found under R.id.tab_layout_coupon; viewPager
   * comes from R.id.view_pager_coupon.
   */
  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView btScan, @NonNull PagerSlidingTabStrip tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.btScan = btScan;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the explicit addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    // If view_pager_coupon is missing after the other three were found, id holds
    // R.id.view_pager_coupon when the break runs, and that is the name put into the exception.
    missingId: {
      id = R.id.iv_back_coupon;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_scan_coupon;
      TextView btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id.tab_layout_coupon;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_coupon;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all four views found.
      return new ActivityCouponBinding((LinearLayout) rootView, back, btScan, tabLayout, viewPager);
    }
    // Runs only after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
