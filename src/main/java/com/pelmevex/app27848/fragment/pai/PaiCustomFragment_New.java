/*
 * Holds a fixed vertical list whose adapter is built from the context alone, with no data loading;
 * the list is set up when the base class calls initView. getScrollableView returns the same list
 * to the scroll-aware home base class.
 */
package com.pelmevex.app27848.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseScrollHomeFragment;
import com.pelmevex.app27848.fragment.pai.adapter.PaiCustomFragment_New_Adapter;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private void initRecyclerView() {
        // The adapter receives only the context, so the list's content is decided entirely by
        // PaiCustomFragment_New_Adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        PaiCustomFragment_New_Adapter adapter = new PaiCustomFragment_New_Adapter(context);
        recyclerView.setAdapter(adapter);
    }

    public static PaiCustomFragment_New newInstance() {
        PaiCustomFragment_New fragment = new PaiCustomFragment_New();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_new;
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void refresh() {

    }
}
