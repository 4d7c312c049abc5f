/*
 * Paged emoji picker: a ViewPager of pages of type-0 emoji, 20 per page, with a circle indicator
 * under it. Constructors only inflate the layout and find the views. The overload that takes a
 * FragmentManager must then be called to install the adapter. Every page, whether new or restored,
 * is given the caller's callback, which receives tapped emoji.
 */
package com.pelmevex.app27848.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.fragment.forum.NewPublishEmojiPageFragment;
import com.qianfan.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.pelmevex.app27848.wedgit.CircleIndicator;

import lib.base.common.callback.data.DataCallback;

public class ExpressionView extends LinearLayout {
    public Context mContext;
    private ViewPager emoji_viewpager;
    private CircleIndicator circleIndicator;

    public ExpressionView(Context context) {
        super(context);
        initView(context);
    }


    public ExpressionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public ExpressionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }


    private void initView(Context context) {
        this.mContext = context;
        View view = View.inflate(mContext, R.layout.layout_expression, this);
        emoji_viewpager = view.findViewById(R.id.emoji_viewpager);
        circleIndicator = view.findViewById(R.id.circleIndicator);
    }

    /**
     * Installs a new adapter on each call. Page fragments are managed by the given
     * FragmentManager.
     */
    public void initView(FragmentManager supportFragmentManager, final DataCallback<Emojicon> emojiconGetDataListener ){
        emoji_viewpager.setAdapter(new FragmentPagerAdapter(supportFragmentManager) {
            @Override
            public int getCount() {
                // 每页20个表情，向上取整
                int count = (DisplayRules.getAllByType(0).size() + 19) / 20;
                return count;
            }

            @Override
            public @NonNull
            Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when the manager has no fragment for that
                // position yet; otherwise instantiateItem returns the existing one.
                return new NewPublishEmojiPageFragment(position, 0,emojiconGetDataListener);
            }

            @Override
            public @NonNull
            Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After a recreation the pager reuses the restored page, which has no callback yet.
                NewPublishEmojiPageFragment page = (NewPublishEmojiPageFragment) super.instantiateItem(container, position);
                page.setCallback(emojiconGetDataListener);
                return page;
            }
        });
        // Bound after setAdapter, so the pager it follows already has its adapter.
        circleIndicator.setViewPager(emoji_viewpager);
    }
}
