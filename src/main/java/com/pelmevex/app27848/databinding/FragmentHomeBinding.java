/*
 * Binds the fragment_home layout, whose root is a RelativeLayout, to eleven required child views
 * held in final public fields. inflate builds the tree, and bind looks each view up by id in a
 * fixed order and throws on the first missing one. Only when all eleven are found does the private
 * constructor store them. Callers then use the fields directly instead of calling findViewById.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app27848.wedgit.NoHScrollFixedViewPager;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so this layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final CrossAnimationButton crossButton;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlCrossButton;

  @NonNull
  public final RelativeLayout rlTab;

  /**
   * The view with id rl_tab_right must be a FrameLayout. bind assigns the findViewById result to
   * this type, so a view of another type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rlTabRight;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final NoHScrollFixedViewPager viewPager;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so a
   * swap would still compile.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEdit,
      @NonNull CrossAnimationButton crossButton, @NonNull MainTabBar mainTabBar,
      @NonNull RelativeLayout rlChannel, @NonNull RelativeLayout rlCrossButton,
      @NonNull RelativeLayout rlTab, @NonNull FrameLayout rlTabRight,
      @NonNull QFSlidingTabLayout tabLayout, @NonNull TextView tvMsg, @NonNull TextView tvRecommend,
      @NonNull NoHScrollFixedViewPager viewPager) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.crossButton = crossButton;
    this.mainTabBar = mainTabBar;
    this.rlChannel = rlChannel;
    this.rlCrossButton = rlCrossButton;
    this.rlTab = rlTab;
    this.rlTabRight = rlTabRight;
    this.tabLayout = tabLayout;
    this.tvMsg = tvMsg;
    this.tvRecommend = tvRecommend;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the root to parent when asked, so bind always gets the layout
   * root. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Ids are checked from btn_edit to viewPager. The first null leaves this block with id still
    // set to that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.crossButton;
      CrossAnimationButton crossButton = rootView.findViewById(id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = rootView.findViewById(id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_cross_button;
      RelativeLayout rlCrossButton = rootView.findViewById(id);
      if (rlCrossButton == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_tab_right;
      FrameLayout rlTabRight = rootView.findViewById(id);
      if (rlTabRight == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      QFSlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoHScrollFixedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, btnEdit, crossButton, mainTabBar,
          rlChannel, rlCrossButton, rlTab, rlTabRight, tabLayout, tvMsg, tvRecommend, viewPager);
    }
    // For example, with tv_msg missing, the checks through tabLayout pass and id holds R.id.tv_msg
    // at the break, so the message ends with id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
