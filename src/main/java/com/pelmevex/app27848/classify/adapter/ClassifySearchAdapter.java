/*
 * Lists suggested words for the typed keyword, and one footer row is always last. setData replaces
 * the words and the keyword to highlight. setFooterState picks the footer: 1103 shows the spinner,
 * 1105 shows the nothing-found message, and any other value shows neither. A tap on a word reports
 * its position to the listener, which can read the word through getDataList.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword suggestions, the typed keyword highlighted in each, then a footer: 1103 loading, 1105 nothing
 * found, 1107 idle.
 */
public class ClassifySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context context;
    private final List<String> dataList = new ArrayList<>();
    /**
     * Never null, because setData turns null into ""; an empty keyword turns highlighting off.
     */
    private String keyword = "";
    /**
     * Starts at 1107, so a new adapter shows a blank footer.
     */
    private int footerState = 1107;
    private OnItemClickListener listener;

    public ClassifySearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * The words are copied into dataList, so later changes to the caller's list show only after
     * the next call; data must not be null.
     */
    public void setData(List<String> data, String keyword) {
        dataList.clear();
        dataList.addAll(data);
        this.keyword = keyword == null ? "" : keyword;
        notifyDataSetChanged();
    }

    public List<String> getDataList() {
        return dataList;
    }

    /**
     * Keeps the keyword and footer state, leaving only the footer row.
     */
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still has one row.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can reach the footer branch.
        return position < dataList.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_classify_search_word, parent, false));
        }
        return new FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            String word = dataList.get(position);
            SpannableString text = new SpannableString(word);
            // indexOf is case-sensitive and only the first match is coloured: keyword "ab" in
            // "xabab" colours characters 1 to 3 (end exclusive), and the second "ab" stays plain.
            int start = keyword.isEmpty() ? -1 : word.indexOf(keyword);
            if (start >= 0) {
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a00")), start, start + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ((ItemHolder) holder).name.setText(text);
            // The listener gets the dataList index this row had when it was bound.
            final int index = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(index);
                    }
                }
            });
        } else {
            FooterHolder footer = (FooterHolder) holder;
            footer.progressBar.setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
            footer.noMore.setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
            // The message text is set on every bind, but it shows only in state 1105.
            footer.noMore.setText("没有找到相关内容");
            // The retry and load-more views of the shared footer layout are always hidden here.
            footer.retry.setVisibility(View.GONE);
            footer.loadMore.setVisibility(View.GONE);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ItemHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMore, retry, loadMore;

        public FooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMore = itemView.findViewById(R.id.tv_footer_nomore);
            retry = itemView.findViewById(R.id.tv_footer_again);
            loadMore = itemView.findViewById(R.id.tv_footer_loadmore);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
