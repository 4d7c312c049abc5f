/*
 * Shows a list of notices followed by exactly one footer row whose look follows footerState.
 * Callers fill the public items list and notify changes themselves. They move the footer between
 * loading, load more, no more and retry through setFooterState, which rebinds only the last row.
 * In the retry state, tapping the footer sends an empty message with what 1103 to the Handler
 * given at construction, leaving the reload to its owner.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.entity.chat.ClassifyNoticeEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ClassifyNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ClassifyNoticeEntity> items;
    public Handler handler;
    /**
     * Holds one of the footer codes handled in bindFooter; it starts at 1103, the loading look.
     */
    public int footerState = 1103;
    /**
     * These view-type codes are separate from the footer state codes and are only compared inside
     * this adapter.
     */
    private final int FOOTER_ITEM = 1203;
    private final int NOTICE_ITEM = 1204;
    public LayoutInflater inflater;

    public ClassifyNoticeAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer. For example, with 3 notices the count is 4: positions 0 to
        // 2 are notices and 3 is the footer. With no notices, only the footer is shown.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, getItemCount() - 1, is the footer, so any position smaller than
        // that indexes straight into items.
        if (position < getItemCount() - 1) {
            return NOTICE_ITEM;
        }
        return FOOTER_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ClassifyNoticeEntity notice = items.get(position);
            HeaderViewHolder noticeHolder = (HeaderViewHolder) holder;
            // A null avatar is passed as an empty string rather than as null.
            noticeHolder.image.setImageURI(notice.getAvatar() == null ? "" : notice.getAvatar());
            noticeHolder.name.setText(notice.getUsername());
            noticeHolder.content.setText(notice.getContent());
            noticeHolder.time.setText(notice.getTime());
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than FOOTER_ITEM inflates a notice row, so NOTICE_ITEM is never
        // compared explicitly.
        if (viewType == FOOTER_ITEM) {
            View v = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_classify_notice, parent, false);
            return new HeaderViewHolder(v);
        }
    }

    /**
     * Despite its name, this holder is the notice row; onBindViewHolder picks the branch by holder
     * class, not by view type.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView name, content, time;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.smv_header);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar loadingBar;
        public TextView noMoreText, retryText, loadMoreText;

        public FooterViewHolder(View view) {
            super(view);
            loadingBar = view.findViewById(R.id.pro_footer);
            noMoreText = view.findViewById(R.id.tv_footer_nomore);
            retryText = view.findViewById(R.id.tv_footer_again);
            loadMoreText = view.findViewById(R.id.tv_footer_loadmore);
            LinearLayout layout = view.findViewById(R.id.ll_footer);
        }
    }

    // footer states: 1103 loading, 1104 load more, 1105 no more, 1106 retry
    public final void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        // Each state shows exactly one of the four footer views. A code outside 1103 to 1106
        // changes no visibility, so the footer keeps its previous look.
        switch (footerState) {
            case 1103:
                footerViewHolder.loadingBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1104:
                footerViewHolder.loadingBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.loadingBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.loadingBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.VISIBLE);
                // The listener is attached each time the retry state is bound; in the other states
                // the retry text is hidden, so it cannot be tapped.
                footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer row is rebound, so notices are not redrawn. With 3 notices this notifies
        // position 3.
        notifyItemChanged(getItemCount() - 1);
    }
}
