/*
 * Shows a full-width drop-down list of forum pages under an anchor view and reports the page the
 * user picks. A caller sets a PageSelectListener and then calls showForPages. That call loads the
 * page count and current page into the inner PageAdapter, sizes the window, fires onShowing and
 * slides the content down into place. Tapping a row reports its 1-based page number and then calls
 * dismiss. dismiss slides the content back up and closes the window after a delay, and that real
 * close fires onDismiss through the window's dismiss listener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.DensityUtils;

/**
 * 论坛页数选择弹窗
 */

public class ForumPagePopup extends PopupWindow {

    /**
     * Row height in pixels, 45dp converted for the screen density; it is multiplied by the visible
     * row count to size the window.
     */
    private int itemHeight;

    private Context context;
    public RecyclerView pageList;
    private PageAdapter pageAdapter;
    private PageSelectListener listener;

    /**
     * Cap on the rows the window grows to; past this the list scrolls instead.
     */
    private static final int MAX_VISIBLE_ITEMS = 9;
    /**
     * Wait before the real close; it equals ANIM_DURATION so the window goes away as the slide-out
     * ends.
     */
    private static final int DISMISS_DELAY = 300;
    private static final int ANIM_DURATION = 300;

    public interface PageSelectListener {
        /**
         * 弹窗弹出时的回调
         */
        void onShowing();

        /**
         * 弹窗收起时的回调
         */
        void onDismiss();

        /**
         * 页数选择时的回调
         *
         * @param pageNum 选择的页数
         */
        void onPageSelected(int pageNum);
    }

    public ForumPagePopup(Context context) {
        super(context);
        this.context = context;
        this.itemHeight = DensityUtils.dp2px(context, 45f);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_forum_select_page, null, false);
        setContentView(contentView);
        // Style 0 turns off the window's own enter and exit animation, so only the content slides
        // started in showForPages and dismiss are seen.
        setAnimationStyle(0);
        // An empty ColorDrawable gives the window a transparent background behind the content.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // Runs on the real close inside dismiss, after the slide-out delay, so the listener hears
        // onDismiss only once the window is gone.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

        pageList = contentView.findViewById(com.pelmevex.app27848.R.id.recyclerView);
        pageAdapter = new PageAdapter();
        pageList.setAdapter(pageAdapter);
        pageList.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setListener(PageSelectListener listener) {
        this.listener = listener;
    }

    public void showForPages(int pageCount, int currentPage, View parent) {
        pageAdapter.setPageCount(pageCount);
        pageAdapter.setCurrentPage(currentPage);
        // Height is min(pageCount, 9) rows: with a 90px row, 4 pages give 360px, and 12 pages give
        // 810px with the rest reached by scrolling.
        setHeight(pageAdapter.getPageCount() > MAX_VISIBLE_ITEMS ? MAX_VISIBLE_ITEMS * itemHeight : pageAdapter.getPageCount() * itemHeight);
        setWidth(DensityUtils.getScreenWidth(context));
        // Full rebind so every row picks up the new count and the new highlight.
        pageAdapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onShowing();
        }
        showAsDropDown(parent);
        // The slide starts one window height above the resting place and moves to 0, so the list
        // appears to drop down from the anchor.
        getContentView().startAnimation(createSlideInAnimation(context, -getHeight()));
    }

    @Override
    public void dismiss() {
        // Every close goes through here, so it first plays the upward slide; fillAfter keeps the
        // content at its end offset until super.dismiss runs 300 ms later.
        getContentView().startAnimation(createSlideOutAnimation(context, -getHeight()));
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                ForumPagePopup.super.dismiss();
            }
        }, DISMISS_DELAY);
    }

    /**
     * A one-item AnimationSet with fillAfter, so the view holds its final position; callers pass a
     * negative height so the content starts above its place.
     */
    private Animation createSlideInAnimation(Context context, int height) {
        AnimationSet slideIn = new AnimationSet(context, null);
        slideIn.setFillAfter(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, height, 0);
        translateAnimation.setDuration(ANIM_DURATION);
        slideIn.addAnimation(translateAnimation);
        return slideIn;
    }

    private Animation createSlideOutAnimation(Context context, int height) {
        AnimationSet slideOut = new AnimationSet(context, null);
        slideOut.setFillAfter(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, height);
        translateAnimation.setDuration(ANIM_DURATION);
        slideOut.addAnimation(translateAnimation);
        return slideOut;
    }

    public Animation createFadeInAnimation(Context context) {
        AnimationSet fadeIn = new AnimationSet(context, null);
        fadeIn.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(ANIM_DURATION);
        fadeIn.addAnimation(alphaAnimation);
        return fadeIn;
    }

    public Animation createFadeOutAnimation(Context context) {
        AnimationSet fadeOut = new AnimationSet(context, null);
        fadeOut.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(ANIM_DURATION);
        fadeOut.addAnimation(alphaAnimation);
        return fadeOut;
    }

    /**
     * Holds the page count and current page that showForPages sets, both 1-based and starting at
     * 1; list positions are 0-based, so position p shows page p + 1.
     */
    public class PageAdapter extends RecyclerView.Adapter {
        private int pageCount = 1;
        private int currentPage = 1;

        @Override
        public int getItemCount() {
            return pageCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            PageViewHolder viewHolder = (PageViewHolder) holder;
            // Position 0 shows 第1页 and position 4 shows 第5页.
            viewHolder.pageText.setText("第" + (position + 1) + "页");
            // Both branches set the icon, the colour and the click handler because rows are
            // reused; without this, a row that once held the current page would keep its check
            // mark.
            if (currentPage == position + 1) {
                viewHolder.checkIcon.setVisibility(View.VISIBLE);
                viewHolder.pageText.setTextColor(ConfigHelper.getColorMainInt(context));
                viewHolder.pageItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is called without a null check, so setListener must come
                        // before any row can be tapped; the page is reported before the slide-out
                        // begins.
                        listener.onPageSelected(position + 1);
                        dismiss();
                    }
                });
            } else {
                viewHolder.checkIcon.setVisibility(View.GONE);
                viewHolder.pageText.setTextColor(Color.parseColor("#666666"));
                viewHolder.pageItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPageSelected(position + 1);
                        dismiss();
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View viewChild = LayoutInflater.from(context).inflate(R.layout.item_forum_page_dialog, parent, false);
            return new PageViewHolder(viewChild);
        }

        /**
         * Caches the row's text, check icon and clickable container from item_forum_page_dialog.
         */
        public class PageViewHolder extends RecyclerView.ViewHolder {
            public TextView pageText;
            public ImageView checkIcon;
            public RelativeLayout pageItem;

            public PageViewHolder(View view) {
                super(view);
                pageText = view.findViewById(R.id.tv_page);
                checkIcon = view.findViewById(R.id.imv_select);
                pageItem = view.findViewById(R.id.rl_page);
            }
        }
    }
}
