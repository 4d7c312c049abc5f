/*
 * Wraps the home video-list layout, a LinearLayout holding a PagerSlidingTabStrip and a ViewPager,
 * in typed references. The inflate overloads build the view tree and pass it to bind, which finds
 * both children by id and either returns a populated instance or throws naming the child it could
 * not find.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;

public final class FragmentHomeVideoListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final com.pelmevex.app27848.wedgit.PagerSlidingTabStrip tabLayout;

    @NonNull
    public final ViewPager vpContent;

    private FragmentHomeVideoListBinding(@NonNull LinearLayout rootView,
                                         @NonNull PagerSlidingTabStrip tabLayout, @NonNull ViewPager vpContent) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeVideoListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the exception can name the missing view.
        int id;
        // Any break jumps past the return to the throw below, with id still set to the failed
        // lookup; if tabLayout is found but vp_content is not, id ends as R.id.vp_content and the
        // message names that view.
        missingId:
        {
            id = R.id.tabLayout;
            PagerSlidingTabStrip tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager vpContent = rootView.findViewById(id);
            if (vpContent == null) {
                break missingId;
            }

            // The bound view must itself be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new FragmentHomeVideoListBinding((LinearLayout) rootView, tabLayout, vpContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentHomeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeVideoListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent only for layout
        // params and return the layout's own root, which is added by hand when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_home_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
