/*
 * Binds fragment_jiang_li_jing, whose root view is itself a PullRefreshRecycleView, so no child
 * lookup is needed and getRoot and recyclerView return the same object. inflate creates the view
 * and passes it straight to bind.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import java.util.Objects;

public final class FragmentJiangLiJingBinding implements ViewBinding {

    @NonNull
    private final PullRefreshRecycleView rootView;

    @NonNull
    public final PullRefreshRecycleView recyclerView;

    private FragmentJiangLiJingBinding(@NonNull PullRefreshRecycleView rootView,
                                       @NonNull PullRefreshRecycleView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public PullRefreshRecycleView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJiangLiJingBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message rootView before the cast is
        // tried.
        Objects.requireNonNull(rootView, "rootView");

        // The root view is itself the list.
        PullRefreshRecycleView recyclerView = (PullRefreshRecycleView) rootView;
        // The same instance fills both constructor parameters; a root of any other class throws
        // ClassCastException at the cast above.
        return new FragmentJiangLiJingBinding(recyclerView, recyclerView);
    }

    @NonNull
    public static FragmentJiangLiJingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJiangLiJingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself, which is what bind
        // casts.
        View root = inflater.inflate(R.layout.fragment_jiang_li_jing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
