/*
 * Sets up a RecyclerView with a VirtualLayoutManager, an InfoFlowDelegateAdapter that shares the
 * RecyclerView's view pool, and a ModuleDivider built from the adapter's module adapters; no data
 * is loaded here.
 */
package com.pelmevex.app27848.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.module.base.ModuleDivider;

public class VLayoutDisplayActivity extends BaseActivity {
	private VirtualLayoutManager layoutManager;
	private RecyclerView recyclerView;
	private InfoFlowDelegateAdapter adapter;

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_vlayout_display);
		recyclerView = findViewById(R.id.recyclerView);
		// A change duration of zero makes item updates redraw at once instead of cross-fading.
		if (recyclerView.getItemAnimator() != null) {
			recyclerView.getItemAnimator().setChangeDuration(0);
		}
		layoutManager = new VirtualLayoutManager(this);
		adapter = new InfoFlowDelegateAdapter(this, recyclerView.getRecycledViewPool(), layoutManager);
		recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getModuleAdapters()));
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void setAppTheme() {

	}
}
