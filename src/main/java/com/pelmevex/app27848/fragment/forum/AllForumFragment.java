/*
 * A two-column board directory: parent boards on the left, and on the right the chosen parent's
 * boards with a favourite label and logo. init binds the layout, registers on the app bus, sets
 * both adapters and calls loadData; a successful load selects the first parent. select marks one
 * parent and points the right list at its boards; both adapters read the shared parents and
 * children fields. A ForumCollectEvent updates the favourite flag of matching boards in every
 * parent and redraws the right list.
 */
package com.pelmevex.app27848.fragment.forum;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.ForumPlateActivity;
import com.pelmevex.app27848.base.BaseFragment;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.databinding.FragmentAllForumBinding;
import com.pelmevex.app27848.entity.forum.ResultAllForumEntity.DataEntity;
import com.pelmevex.app27848.entity.forum.ResultAllForumEntity.DataEntity.ForumsEntity;
import com.pelmevex.app27848.entity.forum.ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity;
import com.pelmevex.app27848.event.ForumCollectEvent;
import com.pelmevex.app27848.util.LoginUtils;
import com.pelmevex.app27848.wedgit.LoadingView;

import java.util.ArrayList;
import java.util.List;

import common.kit.http.HttpClient;
import lib.base.core.api.ForumService;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * 全部板块: the parent boards on the left, the chosen parent's boards on the right with their follow state. A board
 * opens its board page; a follow or unfollow made there comes back through ForumCollectEvent.
 */
public class AllForumFragment extends BaseFragment {

    private FragmentAllForumBinding binding;
    /**
     * Cleared and refilled in place, never replaced, so ParentAdapter always reads the current
     * list.
     */
    private final List<ForumsEntity> parents = new ArrayList<>();
    /**
     * Reassigned on each select to the chosen parent's own board list, so flags changed through
     * the event show up here too.
     */
    private List<SubforumEntity> children = new ArrayList<>();
    /**
     * A second loading view added inside the right column's parent, separate from the page-wide
     * loadingView.
     */
    private LoadingView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_forum;
    }

    @Override
    protected void init() {
        binding = FragmentAllForumBinding.bind(((ViewGroup) rootView).getChildAt(0));
        // Needed for onEventMainThread to get ForumCollectEvent; it is undone in onDestroy.
        MyApplication.getBus().register(this);
        binding.parentFourmRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.parentFourmRecyclerview.setAdapter(new ParentAdapter());
        binding.childForumRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.childForumRecyclerView.setAdapter(new ChildAdapter());
        // an empty parent's state covers the boards' column only, so another parent can still be chosen
        emptyView = new LoadingView(mContext);
        ((ViewGroup) binding.childForumRecyclerView.getParent()).addView(emptyView);
        binding.ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUtils.startPublish(mContext);
            }
        });
        // The failed state retries with a full reload.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        // Every call, retries included, starts from the loading state.
        loadingView.showLoading(false);
        HttpClient.getInstance().create(ForumService.class).getAllForum().enqueue(new HttpCallback<BaseEntity<DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<DataEntity> response) {
                // Cleared before filling, so a reload does not append to the previous parents.
                parents.clear();
                if (response.getData() != null && response.getData().getForums() != null) {
                    parents.addAll(response.getData().getForums());
                }
                // With no parents, select is not called, since select(0) would index an empty
                // list.
                if (parents.isEmpty()) {
                    loadingView.showEmpty();
                } else {
                    loadingView.dismissLoadingView();
                    select(0);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<DataEntity> response, int ret) {
                loadingView.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<DataEntity>> call, Throwable t, int httpCode) {
                loadingView.showFailed(httpCode);
            }
        });
    }

    /**
     * position must be a valid index in parents; it comes from 0 after a non-empty load or from a
     * tapped row.
     */
    private void select(int position) {
        for (int i = 0; i < parents.size(); i++) {
            // Exactly one parent ends up flagged; ParentAdapter uses the flag for its colours.
            parents.get(i).setIsSelected(i == position);
        }
        List<SubforumEntity> subforum = parents.get(position).getSubforum();
        // A parent with no board list gets a new empty list, so the right column shows the empty
        // state.
        children = subforum == null ? new ArrayList<SubforumEntity>() : subforum;
        binding.parentFourmRecyclerview.getAdapter().notifyDataSetChanged();
        binding.childForumRecyclerView.getAdapter().notifyDataSetChanged();
        // Only the right column shows empty, so the parent list stays usable.
        if (children.isEmpty()) {
            emptyView.showEmpty();
        } else {
            emptyView.dismissLoadingView();
        }
    }

    /**
     * The event's fid is turned into text before comparing with the board's fid; every matching
     * board in every parent is updated, not only the shown ones.
     */
    public void onEventMainThread(ForumCollectEvent event) {
        for (ForumsEntity parent : parents) {
            if (parent.getSubforum() != null) {
                for (SubforumEntity forum : parent.getSubforum()) {
                    if (String.valueOf(event.getFid()).equals(forum.getFid())) {
                        forum.setIsfavor(event.getFavor());
                    }
                }
            }
        }
        // Only the right list is redrawn, as the parent rows show no favourite state.
        binding.childForumRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, matching the register call in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    private class ParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row layout's root is used as a TextView in onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_forum_search, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ForumsEntity forum = parents.get(position);
            TextView name = (TextView) holder.itemView;
            name.setText(forum.getName());
            // The selected parent gets the main colour on white; the others get 333333 on f7f7f7.
            name.setTextColor(ContextCompat.getColor(mContext, forum.isSelected() ? R.color.color_main : R.color.color_333333));
            name.setBackgroundColor(ContextCompat.getColor(mContext, forum.isSelected() ? R.color.white : R.color.color_f7f7f7));
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position is used; each select redraws every row, so positions stay
                    // current.
                    select(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return parents.size();
        }
    }

    private class ChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_all_forum_child, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final SubforumEntity forum = children.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(forum.getName());
            TextView follow = holder.itemView.findViewById(R.id.tv_follow);
            // Only isfavor 1 shows the favourite label and colour; any other value shows the other
            // one.
            follow.setText(forum.getIsfavor() == 1 ? "已收藏" : "未收藏");
            follow.setTextColor(ContextCompat.getColor(mContext, forum.getIsfavor() == 1 ? R.color.color_main : R.color.color_999999));
            ImageView logo = holder.itemView.findViewById(R.id.iv_logo);
            // A null or empty logo clears the image, so a reused row does not keep the previous
            // board's logo.
            if (forum.getLogo() != null && !forum.getLogo().isEmpty()) {
                ImageLoader.INSTANCE.loadImage(logo, forum.getLogo());
            } else {
                logo.setImageDrawable(null);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ForumPlateActivity.class);
                    intent.putExtra("fid", forum.getFid());
                    intent.putExtra(ForumPlateFragment.EXTRA_FROM_SOURCE_BY_ALLPLAT, true);
                    // Passes the board's index within the chosen parent's list, together with the
                    // flag saying it was opened from this directory.
                    intent.putExtra(ForumPlateFragment.EXTRA_F_CHILD_PLAT_INDEX, position);
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return children.size();
        }
    }
}
