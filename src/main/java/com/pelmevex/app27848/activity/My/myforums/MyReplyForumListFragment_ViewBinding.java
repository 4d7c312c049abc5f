/*
 * Looks up recyclerView and swipeRefreshLayout in the source view and assigns them to the
 * fragment's fields. The constructor must run on the UI thread after the fragment's view exists,
 * because both lookups are required. unbind nulls both fields and the target link, and refuses a
 * second call.
 */
package com.pelmevex.app27848.activity.My.myforums;

import android.view.View;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app27848.base.BaseFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import lib.base.common.service.PrivacyDialog;
import lib.base.core.callback.HttpCallback;
import common.kit.http.HttpClient;
import retrofit2.Call;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of MyReplyForumListFragment when constructed and clears them in unbind.
 */
public class MyReplyForumListFragment_ViewBinding implements Unbinder {
  private MyReplyForumListFragment target;

  @UiThread
  public MyReplyForumListFragment_ViewBinding(final MyReplyForumListFragment target, View source) {
    this.target = target;
    View view;
    // A missing view, or one of another class, makes this throw, with the quoted field name in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReplyForumListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target link is dropped before the fields, so this binding no longer holds the fragment.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
