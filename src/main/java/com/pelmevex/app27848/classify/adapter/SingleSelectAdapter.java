/*
 * Binds each string in the list to tv_content of the given layout. The base adapter calls convert
 * once per row with that row's string.
 */
package com.pelmevex.app27848.classify.adapter;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import java.util.List;

public class SingleSelectAdapter extends BaseQuickAdapter<String> {
    public SingleSelectAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(R.id.tv_content, item);
    }
}
