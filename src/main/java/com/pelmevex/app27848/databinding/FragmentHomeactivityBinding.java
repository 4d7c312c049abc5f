/*
 * Gives typed access to the fragment_homeactivity layout: a LinearLayout root containing a
 * RecyclerView and a SwipeRefreshLayout. inflate builds the tree and calls bind; bind resolves
 * recyclerView first and swiperefreshlayout second, returns only once both are present, and
 * otherwise throws with the resource name of the first one absent.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class FragmentHomeactivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    private FragmentHomeactivityBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeactivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the exception can name the missing view.
        int id;
        // If recyclerView is missing the second lookup never runs, so a layout lacking both views
        // reports only recyclerView.
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            // The assigned type comes from the variable, so a view with this id that is not a
            // SwipeRefreshLayout fails with ClassCastException instead of reaching the
            // missing-view throw.
            SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            return new FragmentHomeactivityBinding((LinearLayout) rootView, recyclerView,
                    swiperefreshlayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentHomeactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and never attaches, returning a detached
        // tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeactivityBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_homeactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
