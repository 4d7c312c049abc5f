/*
 * Lists topics for the type stored in the arguments. newInstance puts the type into the arguments,
 * and onCreateView reads it, sets a TopicAdapter over the shared topics list and starts load. The
 * load callback replaces that list and refreshes the adapter. Rows show a rank number only for
 * TYPE_RANK, then the name between # marks and the join count, and a tap routes to the topic's
 * direct link.
 */
package com.pelmevex.app27848.fragment.pai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.util.ArrayList;
import java.util.List;

import common.app.core.router.UrlRouter;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import shared.base.net.service.PaiService;

/**
 * One page of the topic square: topics by heat (type 1) or newest first (type 2); a tap opens the topic.
 */
public class PaiTopicListFragment extends Fragment {

    /**
     * Values of the type argument; any other value is sent as is and shows no rank numbers.
     */
    public static final int TYPE_RANK = 1;
    public static final int TYPE_LATEST = 2;

    /**
     * Filled only by the load callback and read by TopicAdapter, which keeps no copy, so any
     * change here needs notifyDataSetChanged.
     */
    private final List<TopicEntity.DataEntity> topics = new ArrayList<>();
    private RecyclerView recyclerView;
    private int type;

    /**
     * The type travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static PaiTopicListFragment newInstance(int type) {
        PaiTopicListFragment fragment = new PaiTopicListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing key falls back to TYPE_RANK.
        type = requireArguments().getInt("type", TYPE_RANK);
        // The layout's root must itself be a RecyclerView, or this cast fails.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_pai_topic_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new TopicAdapter());
        // Runs on each view creation, so coming back to the page fetches the list again.
        load();
        return recyclerView;
    }

    private void load() {
        HttpClient.getInstance().create(PaiService.class).getTopics(type, 1)
                .enqueue(new HttpCallback<BaseEntity<List<TopicEntity.DataEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<TopicEntity.DataEntity>> response) {
                        // Clearing first makes a reload replace the rows rather than append to
                        // them; null data leaves the list empty.
                        topics.clear();
                        if (response.getData() != null) {
                            topics.addAll(response.getData());
                        }
                        // Skips the refresh when no view has been created.
                        if (recyclerView != null) {
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    private class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pai_topic, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // With TYPE_RANK the first row (position 0) shows 1 and the tenth shows 10; other
            // types leave the rank blank. A name x shows as #x#.
            TopicEntity.DataEntity topic = topics.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_topic_rank)).setText(type == TYPE_RANK ? "" + (position + 1) : "");
            ((TextView) holder.itemView.findViewById(R.id.tv_topic_name)).setText("#" + topic.getName() + "#");
            ((TextView) holder.itemView.findViewById(R.id.tv_topic_num)).setText(topic.getJoin_num() + "人参与");
            // The listener captures this row's topic, so a reused holder opens the topic it now
            // shows.
            holder.itemView.setOnClickListener(v -> UrlRouter.openUrl(v.getContext(), topic.getDirect(), false));
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    }
}
