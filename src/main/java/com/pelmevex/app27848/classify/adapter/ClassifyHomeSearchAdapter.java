/*
 * Supplies a single search-bar row to the delegate list; tapping it opens the classified search
 * screen with search_from set to 0. The compact flag only changes the bar's vertical margins.
 * Those margins are applied in onBindViewHolder, so a change made through setCompact shows only
 * after the row is bound again. The click listener is set again on each bind.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.classify.activity.ClassifySearchActivity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import support.core.app.util.DisplayUtils;

public class ClassifyHomeSearchAdapter extends DelegateAdapter.Adapter {

    public Context context;

    public boolean compact = false;

    public ClassifyHomeSearchAdapter(Context context){
        this.context = context;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_home_search, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SearchViewHolder){
            SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            searchViewHolder.searchContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ClassifySearchActivity.class);
                    intent.putExtra("search_from", 0);
                    context.startActivity(intent);
                }
            });
            // The cast requires searchLayout to sit inside a FrameLayout. Compact mode gives 1dp
            // above and 7dp below, normal mode gives 7dp on both sides, and each value is
            // converted from dp to pixels.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) searchViewHolder.searchLayout.getLayoutParams();
            if(compact){
                layoutParams.bottomMargin = DisplayUtils.dp2px(context, 7f);
                layoutParams.topMargin = DisplayUtils.dp2px(context, 1f);
            }else{
                layoutParams.topMargin = DisplayUtils.dp2px(context, 7f);
                layoutParams.bottomMargin = DisplayUtils.dp2px(context, 7f);
            }
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        return 1024;
    }

    /**
     * Only stores the flag; the margins change on the next bind.
     */
    public void setCompact(boolean compact){
        this.compact = compact;
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder{

        public FrameLayout searchContainer;

        public LinearLayout searchLayout;

        public SearchViewHolder(View itemView) {
            super(itemView);
            searchContainer = itemView.findViewById(R.id.fl_search);
            searchLayout = itemView.findViewById(R.id.ll_search);
        }
    }
}
