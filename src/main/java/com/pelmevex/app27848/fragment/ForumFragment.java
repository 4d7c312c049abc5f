/*
 * Builds the forum home screen: a collapsible header with a search bar and a paged carousel of
 * forum sections, above a tab strip whose pages list threads by one of three sort keys. init reads
 * the saved sort, sets the top icon, wires the listeners, requests section data and builds the
 * tabs; loadForums then refills the shared forums list, inserts the all-sections entry and shows
 * or hides the carousel. Pull-to-refresh, a double tap on the top bar and scrollToTopAndRefresh
 * reload the sections and post a ForumRefreshEvent carrying currentSort to the thread lists.
 * sortKeys maps each tab position to its sort key, so setupTabs fills it before any page change
 * reads it.
 */
package com.pelmevex.app27848.fragment;

import android.content.Intent;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.ForumSearchActivity;
import com.pelmevex.app27848.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app27848.base.BaseFragment;
import com.pelmevex.app27848.event.forum.ForumRefreshEvent;
import com.pelmevex.app27848.event.ForumReloadEvent;
import com.pelmevex.app27848.event.IconUpdateEvent;
import com.pelmevex.app27848.entity.forum.ResultForumHotPlatEntity;
import com.pelmevex.app27848.fragment.adapter.ForumHeaderAdapter;
import com.pelmevex.app27848.base.ImageLoader;
import common.kit.util.StringUtils;
import com.pelmevex.app27848.util.LoginUtils;
import com.pelmevex.app27848.util.AppSettings;
import com.pelmevex.app27848.wedgit.CircleIndicator;
import com.pelmevex.app27848.wedgit.DoubleTapRelativeLayout;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app27848.wedgit.PaiViewPager;
import com.pelmevex.app27848.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app27848.wedgit.QfRelativeLayout;
import com.pelmevex.app27848.wedgit.WrapContentHeightViewPager;
import com.pelmevex.app27848.api.RequestHolder;
import com.pelmevex.app27848.callback.JsonCallback;
import com.pelmevex.app27848.fragment.adapter.ForumTabAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.pelmevex.app27848.util.UserManager;
import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.ScrollableLayout;

/**
 * 论坛首页
 * 分为2部分，一部分为导航，一部分为贴子列表
 */

public class ForumFragment extends BaseFragment {

	@BindView(R.id.swipeRefreshLayout)
	QFSwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.tabLayout)
	PagerSlidingTabStrip tabLayout;
	@BindView(R.id.vp_content)
	PaiViewPager vp_content;//Viewpager
	@BindView(R.id.ll_header)
	LinearLayout ll_header;//header内容
	@BindView(R.id.viewPager)
	WrapContentHeightViewPager viewPager;//轮播viewpager
	@BindView(R.id.circleIndicator)
	CircleIndicator circleIndicator;//循环指示器
	@BindView(R.id.imv_publish)
	SimpleDraweeView imv_publish;//发帖按钮
	@BindView(R.id.tool_bar)
	Toolbar tool_bar;
	@BindView(R.id.sl_root)
	ScrollableLayout sl_root;
	@BindView(R.id.rl_top)
	DoubleTapRelativeLayout rl_top;
	@BindView(R.id.rl_search_forum)
	RelativeLayout rl_search_forum;
	@BindView(R.id.sdv_icon)
	SimpleDraweeView sdv_icon;
	@BindView(R.id.rl_content)
	QfRelativeLayout rl_content;
	private ForumHeaderAdapter forumAdapter;
	private ForumTabAdapter pagerAdapter;
	private RequestHolder<ResultForumHotPlatEntity> forumRequest;
	/**
	 * loadForums clears and refills this list, and addAllForumEntry then inserts extra entries, so
	 * once an all-sections entry exists its size is larger than the number of sections the server
	 * returned.
	 */
	private List<ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity> forums = new ArrayList<>();//板块数据
	/**
	 * Set from the saved sort in init, updated on every page change, and sent in every
	 * ForumRefreshEvent.
	 */
	private String currentSort;//当前选中的排序方式
	/**
	 * Decides which sort tab comes first; init falls back to hits when nothing is stored.
	 */
	private String sortOrder;
	/**
	 * Holds positions in ascending order, each already shifted by the insertions before it, so
	 * they must be applied in list order.
	 */
	private List<Integer> insertPositions = new ArrayList<>();//插入“全部板块”板块的position

	/**
	 * Kept in the same order as the tab titles built in setupTabs, so a tab position indexes
	 * straight into it.
	 */
	private List<String> sortKeys = new ArrayList<>();//纪录所有排序的key
	/**
	 * Set by a ForumReloadEvent and cleared once the scroll is done, so the header scrolls to the
	 * search bar once per reload.
	 */
	private boolean pendingSearchScroll;//加载完板块数据后是否滚动到搜索框
	@Override
	protected void init() {
		ButterKnife.bind(getActivity());

		forumRequest = new RequestHolder<>();
		if (loadingView != null) {
			loadingView.setPaddingTop(LoginUtils.dp2px(mContext, 50));
			loadingView.showLoading(false);
		}

		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

		//获取缓存记录的论坛排序方式
		sortOrder = AppSettings.getInstance().getForumSortType();
		// After this fallback sortOrder is never empty, so setupTabs, which init calls, gets a
		// non-empty sortOrder.
		if (StringUtils.isEmpty(sortOrder)) {
			sortOrder = "hits";//默认24热
		}
		currentSort = sortOrder;

		// The order matters: initHeader creates forumAdapter before loadForums can attach it, and
		// setupTabs fills sortKeys that the page listener from bindListeners reads.
		updateIcon();
		initHeader();
		bindListeners();
		loadForums();//加载论坛板块数据
		setupTabs();
	}

	private void initHeader() {
		tool_bar.setContentInsetsAbsolute(0, 0);
		loadingView.setPaddingTop(LoginUtils.dp2px(mContext, 50));
		swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
		// This listener only reloads sections; bindListeners runs afterwards and sets another one,
		// which also posts a ForumRefreshEvent, and that one stays in effect since the layout
		// keeps a single refresh listener.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadForums();

			}
		});

		//是否开启了帖子搜索
		if (MyApplication.setIsHasSearch() == 0) {
			// A zero search setting hides the search bar; scrollToSearchIfNeeded checks the same
			// setting before scrolling to the bar.
			rl_search_forum.setVisibility(View.GONE);
		} else {
			rl_search_forum.setVisibility(View.VISIBLE);
		}

		forumAdapter = new ForumHeaderAdapter(mContext);
	}

	private void updateIcon() {

		// Logged in: load the user's avatar and clear any tint, printing and ignoring load errors.
		// Logged out: show a fixed resource image tinted with the top-icon colour.
		if (UserManager.getInstance().isLogin()) {
			if (sdv_icon == null) {
				Logger.d("ForumFragment_setIcon", "setIcon is null");
			} else {
				if (UserManager.getInstance().isLogin()) {
					Logger.d("ForumFragment_setIcon", "setIcon not null");
					try {
						ImageLoader.INSTANCE.loadImage(sdv_icon, Uri.parse(UserManager.getInstance().getAvatar() + ""));
						sdv_icon.setColorFilter(null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			if (sdv_icon != null) {
				// The URI is built from the package name and a fixed number; onEventMainThread
				// sets the same URI.
				String uriStr = "res://" + getActivity().getPackageName() + "/2131558803";
				ImageLoader.INSTANCE.loadImage(sdv_icon, Uri.parse(uriStr));
				sdv_icon.setColorFilter(ContextCompat.getColor(mContext, R.color.color_top_icon_tint));
			}
		}
	}

	private void bindListeners() {
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				loadForums();
				ForumRefreshEvent event = new ForumRefreshEvent(currentSort);
				MyApplication.getBus().post(event);
			}
		});

		// The scrollable root asks this delegate whether the inner content can still scroll; it
		// forwards to the adapter for the current tab and answers false when no adapter exists yet
		// or the call throws.
		sl_root.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
			@Override
			public boolean canScrollVertically(int direction) {
				try {
					if (pagerAdapter != null) {
						return pagerAdapter.canChildScrollVertically(vp_content.getCurrentItem());
					}
					return false;
				} catch (Exception e){
					return false;
				}
			}
		});

		//发帖
		imv_publish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginUtils.startPublish(mContext);
			}
		});
		vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Relies on sortKeys having the same order and length as the tab titles, e.g. with
				// sort postdate, position 1 maps to hits.
				currentSort = sortKeys.get(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		//板块搜索
		rl_search_forum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ForumSearchActivity.class);
				mContext.startActivity(intent);
			}
		});
		// Trace: if the root is scrolled anywhere below its maximum it snaps to 0, which then
		// passes the second check and starts a refresh; if it sits exactly at a maximum above 0,
		// neither branch runs and only the event is posted.
		rl_top.setOnDoubleTapListener(new DoubleTapRelativeLayout.OnDoubleTapListener() {
			@Override
			public void onDoubleTap(View view) {
				// 如果列表已经在下方,先滚动到上方
				if (sl_root.getScrollY() < sl_root.getMaxScrollY()) {
					//强制滚动到上边
					sl_root.setScrollY(0);
				}
				//如果列表已经在上方,下拉刷新
				if (sl_root.getScrollY() == 0) {
					//下拉刷新
					swipeRefreshLayout.setRefreshing(true);
					// loadForums runs 300 ms after the spinner is switched on; its onError or
					// onSuccess turns the spinner off again.
					swipeRefreshLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							loadForums();
						}
					}, 300);
				}
				//通知帖子列表滚动到顶部并刷新
				ForumRefreshEvent event = new ForumRefreshEvent(currentSort);
				event.setScrollToTop(true);
				MyApplication.getBus().post(event);
			}
		});

		// The host is cast to MainTabActivity, so this fragment must sit in that activity or the
		// click throws ClassCastException.
		sdv_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//打开顶部菜单
				((MainTabActivity) getActivity()).showshawdon();
			}
		});

		sdv_icon.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (UserManager.getInstance().isLogin()) {
					Intent intent = new Intent(mContext, ManagerAccountActivity.class);
					mContext.startActivity(intent);
				}
				// Returning true consumes the long press even when logged out, so no click follows
				// it.
				return true;
			}
		});
	}

	private void loadForums() {
		// The request is asynchronous; onError and onSuccess both stop the refresh spinner, and
		// both failure paths give the loading view a retry click that calls loadForums again.
		forumRequest.getForumHotPlat(new JsonCallback<ResultForumHotPlatEntity>() {

			@Override
			public void onBefore(Request request) {
				super.onBefore(request);
			}

			@Override
			public void onAfter() {
				super.onAfter();
			}

			@Override
			public void onError(Request request, Exception e, int code) {
				// Shows the error code in the loading view; exceptions in this handler are printed
				// and ignored.
				try {
					swipeRefreshLayout.setRefreshing(false);
					loadingView.showFailed(code);
					loadingView.setOnFailedClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							loadForums();
						}
					});
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			@Override
			public void onSuccess(ResultForumHotPlatEntity resultForumHotPlatEntity) {
				super.onSuccess(resultForumHotPlatEntity);
				try {
					swipeRefreshLayout.setRefreshing(false);
					// ret 0 is the success case; any other value shows a server error with that
					// code instead of updating the carousel.
					if (resultForumHotPlatEntity.getRet() == 0) {
						// It only measures the search bar and scrolls the root, so it does not
						// depend on the new data.
						scrollToSearchIfNeeded();//获取板块数据后，立刻来滚动到搜索框
						//至少有一个数据，就要显示轮播
						forums.clear();
						forums.addAll(resultForumHotPlatEntity.getData().getForums());
						ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity allforum = resultForumHotPlatEntity.getData().getAllforum();
						if (allforum != null) {
							addAllForumEntry(allforum);//添加“全部板块”入口
						}

						// The size check runs after the insertion, so an all-sections entry alone
						// is enough to show the carousel.
						if (forums.size() == 0) {
							rl_content.setVisibility(View.GONE);
						} else {
							rl_content.setVisibility(View.VISIBLE);
							viewPager.setAdapter(forumAdapter);
							forumAdapter.setData(forums);
							// Four or fewer entries hide the indicator; five or more attach it to
							// the carousel.
							if (forums.size() <= 4) {
								//不多于四个，不显示循环提示器
								circleIndicator.setVisibility(View.GONE);
							} else {
								circleIndicator.setVisibility(View.VISIBLE);
								circleIndicator.setViewPager(viewPager);
							}
						}
						loadingView.dismissLoadingView();
					} else {
						loadingView.showServerError(false, resultForumHotPlatEntity.getRet());
						loadingView.setOnFailedClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loadForums();
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * 设置顶部Tab
	 */
	private void setupTabs() {


		List<String> titles = new ArrayList<>();
		int index = 0;
		// Each branch puts the saved sort's tab first and keeps titles and sortKeys in matching
		// order, e.g. postdate gives keys postdate, hits, lastpost. The index passed to
		// ForumTabAdapter is 1, 2 or 3 for hits, postdate or lastpost; the default branch, for any
		// other value, leaves both lists empty and uses index 0.
		if (StringUtils.isEmpty(sortOrder)) {
			//默认是24热
			sortKeys.clear();
			sortKeys.add("hits");//24热
			sortKeys.add("postdate");//最新
			sortKeys.add("lastpost");//新回复
			titles.add(mContext.getString(R.string.plate_24_hot));
			titles.add(mContext.getString(R.string.plate_latest_publish));
			titles.add(mContext.getString(R.string.plate_last_reply));
			index = 1;
		} else {
			switch (sortOrder) {
				case "hits"://24热-接口名称
					index = 1;
					titles.clear();
					titles.add(mContext.getString(R.string.plate_24_hot));
					titles.add(mContext.getString(R.string.plate_latest_publish));
					titles.add(mContext.getString(R.string.plate_last_reply));

					sortKeys.clear();
					sortKeys.add("hits");//24热
					sortKeys.add("postdate");//最新
					sortKeys.add("lastpost");//新回复
					break;
				case "postdate"://最新-接口名称
					titles.clear();
					titles.add(mContext.getString(R.string.plate_latest_publish));
					titles.add(mContext.getString(R.string.plate_24_hot));
					titles.add(mContext.getString(R.string.plate_last_reply));

					sortKeys.clear();
					sortKeys.add("postdate");//最新
					sortKeys.add("hits");//24热
					sortKeys.add("lastpost");//新回复
					index = 2;
					break;
				case "lastpost"://新回复-接口名称
					index = 3;
					titles.clear();
					titles.add(mContext.getString(R.string.plate_last_reply));
					titles.add(mContext.getString(R.string.plate_24_hot));
					titles.add(mContext.getString(R.string.plate_latest_publish));

                    sortKeys.clear();
                    sortKeys.add("lastpost");//新回复
                    sortKeys.add("hits");//24热
                    sortKeys.add("postdate");//最新
					break;
				default:
					index = 0;
					break;
			}
		}


		// Built with getChildFragmentManager, so the tab pages are child fragments of this one.
		pagerAdapter = new ForumTabAdapter(getChildFragmentManager(), titles, index);
		vp_content.setAdapter(pagerAdapter);
		tabLayout.setViewPager(vp_content);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_forum;
	}

	@Override
	public void lazyLoad() {

	}

	@Override
	public void onVisible() {

	}

	@Override
	public void onInvisible() {

	}

	/**
	 * 在板块数据列表中添加“全部板块”入口
	 */
	private void addAllForumEntry(ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity forumHotPlatEntity) {
		// The same entry object goes after every seventh section, and once more at the end unless
		// the count is a multiple of 7. Example with 15 sections: the loop records 7 and 15, then
		// 15 % 7 = 1 adds 15 + 2 = 17, giving entries at 7, 15 and 17 in an 18-item list. With 14
		// sections only 7 and 15 are used.
		insertPositions.clear();

		int size = forums.size();
		// With no sections, the list becomes just this one entry.
		if (size == 0) {
			//如果“全部板块”是第一位的
			forums.add(forumHotPlatEntity);
		} else {
			int insertedCount = 0;
			int forumNumber = 0;
			for (int i = 0; i < size; i++) {
				forumNumber = i + 1;
				if (forumNumber % 7 == 0) {
					insertedCount++;
					insertPositions.add(i + insertedCount);
				}
			}
			if (size % 7 != 0) {
				//如果最后一个“全部板块”入口是在末尾的
				insertPositions.add(size + insertedCount);
			}
			for (int position : insertPositions) {
				forums.add(position, forumHotPlatEntity);
			}
		}

	}

	private void scrollToSearchIfNeeded() {
		try {
			// Measuring with UNSPECIFIED specs gives the bar its natural height even before
			// layout; the root then scrolls to getMaxScrollY minus that height minus 16 px, e.g.
			// max 600 and height 44 give 540.
			if (pendingSearchScroll && MyApplication.setIsHasSearch() != 0) {
				int w = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				int h = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				rl_search_forum.measure(w, h);
				int height = rl_search_forum.getMeasuredHeight();
				sl_root.scrollTo(0, sl_root.getMaxScrollY() - height - 16);
				pendingSearchScroll = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks the scroll as pending, then reloads; the scroll happens in onSuccess once ret is 0.
	 */
	public void onEvent(ForumReloadEvent event) {
		pendingSearchScroll = true;
		loadForums();
	}

	/**
	 * Resets the icon to the fixed resource image, without the login check or tint that updateIcon
	 * applies.
	 */
	public void onEventMainThread(IconUpdateEvent event) {
		String uriStr = "res://" + getActivity().getPackageName() + "/2131558803";
		sdv_icon.setImageURI(Uri.parse(uriStr));
	}

	/**
	 * Refreshing the icon on every resume makes a login or logout done elsewhere show up on
	 * return.
	 */
	@Override
	public void onResume() {
		super.onResume();
		updateIcon();
	}

	/**
	 * Runs the same scroll, refresh and event steps as the top-bar double tap, with any exception
	 * printed and ignored.
	 */
	@Override
	public void scrollToTopAndRefresh() {
		try {

			if (sl_root.getScrollY() < sl_root.getMaxScrollY()) {
				//强制滚动到上边
				sl_root.setScrollY(0);
			}
			//如果列表已经在上方,下拉刷新
			if (sl_root.getScrollY() == 0) {
				//下拉刷新
				swipeRefreshLayout.setRefreshing(true);
				swipeRefreshLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						loadForums();
					}
				}, 300);
			}
			//通知帖子列表滚动到顶部并刷新
			ForumRefreshEvent event = new ForumRefreshEvent(currentSort);
			event.setScrollToTop(true);
			MyApplication.getBus().post(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
