/*
 * Splits a flat list of boards into ViewPager pages whose views are built in code. setData
 * replaces the list and notifies the pager, and getCount rounds the count up to whole pages.
 * instantiateItem builds a vertical LinearLayout of rows that each hold up to four equal cells,
 * and each cell comes from itemView. Because getItemPosition returns POSITION_NONE, every page is
 * rebuilt after setData. A tap on a cell opens the board page when fid is positive; otherwise it
 * opens the all-boards page.
 */
package com.pelmevex.app27848.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.AllForumActivity;
import com.pelmevex.app27848.activity.Forum.ForumPlateActivity;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.entity.forum.ResultForumHotPlatEntity;

import java.util.ArrayList;
import java.util.List;

import common.kit.util.StringUtils;

/**
 * The forum tab's board carousel: pages of up to eight boards (two rows of four); a board opens its board page.
 */
public class ForumHeaderAdapter extends PagerAdapter {

    /**
     * Together with ROW_SIZE this gives two rows per full page; changing ROW_SIZE alone changes
     * how many rows a page has.
     */
    private static final int PAGE_SIZE = 8;
    private static final int ROW_SIZE = 4;

    private final Context mContext;
    /**
     * The adapter keeps its own copy, filled by setData, so later changes to the caller's list do
     * not reach the pages until setData is called again.
     */
    private final List<ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity> forums = new ArrayList<>();

    public ForumHeaderAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity> data) {
        forums.clear();
        forums.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Ceiling division: 9 boards give (9 + 7) / 8 = 2 pages, 8 give 1 page and 0 give no
        // pages.
        return (forums.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page object as stale, so notifyDataSetChanged in setData destroys and
        // rebuilds the pages instead of keeping views of the old list.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(mContext);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        // Clamps the last page: with 10 boards, page 1 covers only indexes 8 and 9.
        int end = Math.min(forums.size(), (position + 1) * PAGE_SIZE);
        for (int i = position * PAGE_SIZE; i < end; i++) {
            // The offset within the page starts a new row at offsets 0 and 4; row is never null
            // when used, because the first offset of every page is 0.
            if ((i - position * PAGE_SIZE) % ROW_SIZE == 0) {
                row = new LinearLayout(mContext);
                // With a weight sum of 4, each cell of width 0 and weight 1 takes a quarter of the
                // row, so a short last row leaves empty space instead of stretching its cells.
                row.setWeightSum(ROW_SIZE);
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.addView(itemView(row, forums.get(i)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(page);
        return page;
    }

    private View itemView(ViewGroup parent, final ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity forum) {
        // Inflated against the row without attaching, so the layout's own parameters are read as a
        // row child; instantiateItem then adds the view with weighted parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_forum_header, parent, false);
        ImageView iv_logo = view.findViewById(R.id.iv_logo);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(forum.getName());
        // An empty logo skips the load and leaves the layout's own image in place.
        if (!StringUtils.isEmpty(forum.getLogo())) {
            ImageLoader.INSTANCE.loadImage(iv_logo, forum.getLogo());
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the "all boards" entry (fid 0) opens the all-boards page
                if (forum.getFid() > 0) {
                    Intent intent = new Intent(mContext, ForumPlateActivity.class);
                    // The board page receives fid as a String, not an int.
                    intent.putExtra("fid", String.valueOf(forum.getFid()));
                    mContext.startActivity(intent);
                } else {
                    mContext.startActivity(new Intent(mContext, AllForumActivity.class));
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the page LinearLayout that instantiateItem added to the container and
        // returned.
        container.removeView((View) object);
    }
}
