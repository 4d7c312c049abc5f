/* Stand-in for the maker's qfui BannerViewPager: a ViewPager over a list, each page inflated from one layout and filled by the caller; it pages on by itself while looping and the activity is resumed. */
package com.qfui.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.List;

public class BannerViewPager extends ViewPager {

    public interface ItemBinder<T> {
        void bind(View itemView, T item, int position);
    }

    private static final long INTERVAL = 3000;
    private Lifecycle lifecycle;
    private int count;
    private boolean looping;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (looping && count > 1 && (lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED))) {
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            if (looping) {
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> BannerViewPager create(Lifecycle lifecycle, final List<T> items, final int layoutRes, final ItemBinder<T> binder) {
        this.lifecycle = lifecycle;
        this.count = items == null ? 0 : items.size();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
                binder.bind(view, items.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public BannerViewPager setIndicator(final NormalIndicator indicator) {
        indicator.setCount(count);
        indicator.setCurrent(getCurrentItem());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
        return this;
    }

    public void startLoop() {
        stopLoop();
        looping = true;
        postDelayed(next, INTERVAL);
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
