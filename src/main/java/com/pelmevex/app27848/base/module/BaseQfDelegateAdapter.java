/*
 * Turns a feed of module items into a stack of module adapters and shows them through one vlayout
 * DelegateAdapter, with a load-more footer added as the last row. Callers pass ModuleItemEntity
 * lists or a DataEntity (head items, then feed items). Each item goes through addItem into
 * buildAdapters, which switches on the item's numeric type, parses its JSON data with fastjson,
 * appends the matching module adapter to moduleAdapters and then calls the subclass hook
 * buildExtraAdapters. After each batch, refreshAdapters renumbers the modules and hands them to
 * the DelegateAdapter, and notifyDataSetChanged follows. The footer is not a module: it is one
 * extra position whose look is driven by footerState and whose clicks go to the
 * FooterClickListener.
 */
package com.pelmevex.app27848.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.AbovePictureAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.ContentGridAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.ContentListAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.EventCalendarAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.HeadlineAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowBaiduInfoAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowBigPicBannerAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowMakeFriendAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowPaiHotAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowPicNavigationAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowPictureMixAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowPictureMixGridAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowPictureSlipAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowPraiseAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowSmallPicCardAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowTextGridAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowTopicRecommendAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.LeftPictureAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.TextTopicAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.InfoFlowTxtEntranceViewHolder;
import com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.BaiduInfolEntity;
import com.pelmevex.app27848.entity.GdtAdEntity;
import com.pelmevex.app27848.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app27848.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app27848.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app27848.entity.infoflowmodule.HeadlineBannerEntiy;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowPraiseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app27848.entity.infoflowmodule.TextTopicEntiy;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemBaseData;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app27848.entity.weather.HomeWeatherEntity;

import common.kit.util.StringUtils;
import support.core.app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement buildExtraAdapters, which runs once per non-null item after the
 * built-in switch. They can use it to add module types the switch does not handle, or to take over
 * all item handling by overriding shouldBuildAdapters to return false.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {


	/**
	 * View type of the footer row, returned only for the last position. The constructor lets
	 * sub-adapters' view types pass through unchanged, so no module may use 9999 for its own rows,
	 * or its holders would be mixed up with the footer's.
	 */
	public final static int FOOTER_TYPE = 9999;
	/**
	 * Ordered module adapters, one per rendered module; a module's index here becomes its module
	 * index in refreshAdapters. The list is public and is handed to several modules, so it can
	 * change from outside, and the DelegateAdapter only sees changes after refreshAdapters or
	 * update.
	 */
	public List<QfModuleAdapter> moduleAdapters = new ArrayList<>();
	/**
	 * Starts at 1107, so a new adapter shows a blank footer until setFooterState is called;
	 * onBindViewHolder reads it on every footer bind.
	 */
	public int footerState = 1107;
	public Context context;
	/**
	 * Pool shared with the nested modules that take it; buildAdapters raises per-view-type limits
	 * on it before constructing those modules.
	 */
	public RecyclerView.RecycledViewPool recycledViewPool;
	public FooterClickListener footerClickListener;
	public ItemLongClickListener itemLongClickListener;
	/**
	 * Color resource for the footer background; -1 means the footer layout keeps its own
	 * background.
	 */
	public int backgroundColorRes = -1;
	/**
	 * Replaces the footer's no-more text only when non-empty; null or empty keeps whatever text
	 * the view already has.
	 */
	public String noMoreText;
	/**
	 * Created once in the constructor and handed to every type 501 module so that module can
	 * remove itself.
	 */
	public InfoFlowGdtAdapter.GdtRemoveListener gdtRemoveListener;

	public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledPool, VirtualLayoutManager layoutManager) {
		// The true argument makes the DelegateAdapter use each sub-adapter's item view types as
		// they are, which lets modules of the same kind share view types and the recycled pool.
		super(layoutManager, true);
		this.context = context;
		this.recycledViewPool = recycledPool;
		// Removes the module at index gdtLine, plus the one after it when gap is positive, then
		// rebuilds. The later index goes first so the earlier removal does not shift it: with [A,
		// B, C, D], gdtLine 1 and gap 2, index 2 (C) is removed, then index 1 (B), leaving [A, D].
		// gdtLine is used as a list index here, so it must match the module's current position.
		gdtRemoveListener = new InfoFlowGdtAdapter.GdtRemoveListener() {
			@Override
			public void onRemove(int gdtLine, int gap) {
				if (gap > 0) {
					moduleAdapters.remove(gdtLine + 1);
				}
				moduleAdapters.remove(gdtLine);
				update();
			}
		};
	}

	/**
	 * Empties only the module list; the DelegateAdapter keeps its old sub-adapters until
	 * refreshAdapters or update runs.
	 */
	public void clearModules(){
		moduleAdapters.clear();
	}

	/**
	 * Builds modules for each item in order and appends them after the existing ones; one item may
	 * yield zero, one or several modules. A null list still rebuilds and notifies, which
	 * redisplays the current list.
	 */
	public void appendItems(List<ModuleItemEntity> models) {
		if (models != null) {
			for (int i = 0; i < models.size(); i++) {
				addItem(models.get(i));
			}
		}
		refreshAdapters(moduleAdapters);
		notifyDataSetChanged();
	}

	/**
	 * Clearing before appendItems drops the old modules in the same refresh that shows the new
	 * ones.
	 */
	public void setItems(List<ModuleItemEntity> models) {
		moduleAdapters.clear();
		appendItems(models);
	}

	/**
	 * Re-registers the given adapters with the DelegateAdapter from scratch. clear() drops the
	 * previous sub-adapters first, then each module's index is set to its list position before
	 * setAdapters, so modules know where they sit when bound. The copy into a List<Adapter> only
	 * satisfies setAdapters' parameter type. Nothing is notified here, so callers follow it with
	 * notifyDataSetChanged.
	 */
	public void refreshAdapters(List<QfModuleAdapter> refreshAdapters) {
		clear();
		for (int i = 0; i < refreshAdapters.size(); i++) {
			refreshAdapters.get(i).setModuleIndex(i);
		}
		List<Adapter> adapterList = new ArrayList<>();
		adapterList.addAll(refreshAdapters);
		setAdapters(adapterList);
	}

	@Override
	public int getItemCount() {
		// One more than the modules' rows, for the footer; with no modules the count is 1 and only
		// the footer shows.
		return super.getItemCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// The footer is always the last position: with 3 module rows the count is 4, position 3 is
		// the footer and positions 0 to 2 go to the DelegateAdapter.
		if (position == getItemCount() - 1) {
			return FOOTER_TYPE;
		}
		return super.getItemViewType(position);
	}

	public void setBackgroundColorRes(int res) {
		this.backgroundColorRes = res;
	}

	/**
	 * Stores the state and notifies the last module adapter, if there is one; with an empty module
	 * list nothing is notified.
	 */
	public void setFooterState(int state) {
		this.footerState = state;
		if (moduleAdapters.size() > 0) {
			moduleAdapters.get(moduleAdapters.size() - 1).notifyDataSetChanged();
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
		// Footer holders are bound here and never reach the DelegateAdapter, because the footer
		// position lies past all module rows and has no owning module.
		if (holder instanceof FooterViewHolder) {
			FooterViewHolder footerHolder = (FooterViewHolder) holder;
			switch (getFooterState()) {
				// idle: everything hidden
				case 1107:
					footerHolder.progressBar.setVisibility(View.GONE);
					footerHolder.retryView.setVisibility(View.GONE);
					footerHolder.noMoreView.setVisibility(View.GONE);
					footerHolder.loadMoreView.setVisibility(View.GONE);
					footerHolder.loadAllView.setVisibility(View.GONE);
					footerHolder.emptyLayout.setVisibility(View.GONE);
					break;
				// loading
				case 1103:
					footerHolder.progressBar.setVisibility(View.VISIBLE);
					footerHolder.retryView.setVisibility(View.GONE);
					footerHolder.noMoreView.setVisibility(View.GONE);
					footerHolder.loadMoreView.setVisibility(View.GONE);
					footerHolder.emptyLayout.setVisibility(View.GONE);
					footerHolder.loadAllView.setVisibility(View.GONE);
					break;
				// error, retry possible
				case 1106:
					footerHolder.progressBar.setVisibility(View.GONE);
					footerHolder.retryView.setVisibility(View.VISIBLE);
					footerHolder.noMoreView.setVisibility(View.GONE);
					footerHolder.loadMoreView.setVisibility(View.GONE);
					footerHolder.emptyLayout.setVisibility(View.GONE);
					footerHolder.loadAllView.setVisibility(View.GONE);
					break;
				// no more data
				case 1105:
					footerHolder.progressBar.setVisibility(View.GONE);
					footerHolder.retryView.setVisibility(View.GONE);
					// Only a non-empty noMoreText overwrites the view's text; otherwise the
					// layout's text stays.
					if (!TextUtils.isEmpty(noMoreText)) {
						footerHolder.noMoreView.setText(noMoreText);
					}
					footerHolder.noMoreView.setVisibility(View.VISIBLE);
					footerHolder.loadMoreView.setVisibility(View.GONE);
					footerHolder.emptyLayout.setVisibility(View.GONE);
					footerHolder.loadAllView.setVisibility(View.GONE);
					break;
				// more data can be loaded
				case 1104:
					footerHolder.progressBar.setVisibility(View.GONE);
					footerHolder.retryView.setVisibility(View.GONE);
					footerHolder.noMoreView.setVisibility(View.GONE);
					footerHolder.loadMoreView.setVisibility(View.VISIBLE);
					footerHolder.emptyLayout.setVisibility(View.GONE);
					footerHolder.loadAllView.setVisibility(View.GONE);
					break;
				// empty
				case 1108:
					footerHolder.emptyLayout.setVisibility(View.VISIBLE);
					footerHolder.progressBar.setVisibility(View.GONE);
					footerHolder.loadAllView.setVisibility(View.GONE);
					footerHolder.retryView.setVisibility(View.GONE);
					footerHolder.noMoreView.setVisibility(View.GONE);
					footerHolder.loadMoreView.setVisibility(View.GONE);
					break;
				// load all
				case 1109:
					footerHolder.loadAllView.setVisibility(View.VISIBLE);
					footerHolder.emptyLayout.setVisibility(View.GONE);
					footerHolder.progressBar.setVisibility(View.GONE);
					footerHolder.retryView.setVisibility(View.GONE);
					footerHolder.noMoreView.setVisibility(View.GONE);
					footerHolder.loadMoreView.setVisibility(View.GONE);
					break;
				// An unknown code changes no visibility, so the holder keeps whatever a previous
				// bind left.
				default:
					break;
			}
			// Listeners are set again on every bind. Each view reports its own fixed code rather
			// than footerState: retry sends 1106, load-all 1109, empty 1108 and no-more 1105.
			// loadMoreView gets no listener, and without a footerClickListener the clicks do
			// nothing.
			footerHolder.retryView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (footerClickListener != null) {
						footerClickListener.onFooterClick(1106);
					}
				}
			});
			footerHolder.loadAllView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (footerClickListener != null) {
						footerClickListener.onFooterClick(1109);
					}
				}
			});
			footerHolder.emptyLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (footerClickListener != null) {
						footerClickListener.onFooterClick(1108);
					}
				}
			});
			footerHolder.noMoreView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (footerClickListener != null) {
						footerClickListener.onFooterClick(1105);
					}
				}
			});
			// The color is resolved from the context's resources only when one was set with
			// setBackgroundColorRes.
			if (backgroundColorRes != -1) {
				footerHolder.rootLayout.setBackgroundColor(context.getResources().getColor(backgroundColorRes));
			}
		} else {
			// Module rows are bound by the DelegateAdapter, which routes the position to the
			// module that owns it.
			super.onBindViewHolder(holder, position, payloads);
			// The long-click listener is attached only if one is registered when the row is bound;
			// rows bound earlier get it only when they are bound again.
			if (itemLongClickListener != null) {
				holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// findAdapterByPosition returns a pair whose second element is the
						// sub-adapter owning the position; the cast holds because refreshAdapters
						// registers only QfModuleAdapter instances. The reported position is the
						// one captured when the row was bound, and returning true consumes the
						// long press.
						itemLongClickListener.onItemLongClick((QfModuleAdapter) findAdapterByPosition(position).second, position);
						return true;
					}
				});
			}
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Footer rows are inflated from their own layout; every other view type is created by the
		// module that declared it.
		if (viewType == FOOTER_TYPE) {
			View footerView = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
			return new FooterViewHolder(footerView);
		} else {
			return super.onCreateViewHolder(parent, viewType);
		}
	}

	@Override
	public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
		// The footer has no owning module, so the callback stops here instead of letting the
		// DelegateAdapter look one up.
		if (holder instanceof FooterViewHolder) {
			return;
		}
		super.onViewAttachedToWindow(holder);
	}

	@Override
	public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
		if (holder instanceof FooterViewHolder) {
			return;
		}
		// An exception thrown by a module's detach callback is printed and swallowed, so detaching
		// continues.
		try {
			super.onViewDetachedFromWindow(holder);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		// Same early return as for attach: recycling the footer needs no module callback.
		if (holder instanceof FooterViewHolder) {
			return;
		}
		super.onViewRecycled(holder);
	}

	/**
	 * Re-registers the current list and redraws everything; the removal listeners in buildAdapters
	 * call this after changing moduleAdapters.
	 */
	public void update() {
		refreshAdapters(moduleAdapters);
		notifyDataSetChanged();
	}

	/**
	 * Appends head items, then feed items, in that order, each through addItem, then refreshes
	 * once. A null head or feed list is skipped.
	 */
	public void appendDataEntity(ModuleDataEntity.DataEntity entity) {
		List<ModuleItemEntity> tops = entity.getTop();
		if (tops != null && tops.size() > 0) {
			ModuleItemEntity topEntity = tops.get(0);
		}
		List<ModuleItemEntity> heads = entity.getHead();
		if (heads != null) {
			for (int i = 0; i < heads.size(); i++) {
				addItem(heads.get(i));
			}
		}
		List<ModuleItemEntity> feeds = entity.getFeed();
		if (feeds != null) {
			for (int i = 0; i < feeds.size(); i++) {
				addItem(feeds.get(i));
			}
		}
		refreshAdapters(moduleAdapters);
		notifyDataSetChanged();
	}

	/**
	 * Like appendDataEntity, but starts from an empty module list.
	 */
	public void setDataEntity(ModuleDataEntity.DataEntity entity) {
		moduleAdapters.clear();
		appendDataEntity(entity);
	}


	public boolean hasLoadMore() {
		// True only in state 1104.
		return footerState == 1104;
	}

	public int getFooterState() {
		return footerState;
	}

	public boolean shouldBuildAdapters() {
		// Hook that gates the built-in switch in buildAdapters; an override that returns false
		// leaves item handling to buildExtraAdapters alone.
		return true;
	}

	public List<QfModuleAdapter> getModuleAdapters() {
		return moduleAdapters;
	}

	/**
	 * Turns one item into zero or more modules appended to the given list. A null item adds
	 * nothing and also skips buildExtraAdapters. An item whose data does not parse, or that fails
	 * its case's checks, adds nothing from the switch, and unknown types fall through to default.
	 */
	public void buildAdapters(List<QfModuleAdapter>
			                          moduleAdapters, ModuleItemEntity itemEntity) {
		if (itemEntity == null) {
			return;
		}
		if (shouldBuildAdapters()) {
			switch (itemEntity.getType()) {
				case 101: {
					// parseEntity yields null when the item's data is not a JSONObject, and the
					// item is then dropped.
					InfoFlowViewPagerAdEntity viewPagerAdEntity = parseEntity(itemEntity.getData(), InfoFlowViewPagerAdEntity.class);
					if (viewPagerAdEntity == null || viewPagerAdEntity.getItems().size() <= 0) {
						break;
					}

					// Entity type 1, 4 or 5 selects the main pager and 2 or 3 the other pager; any
					// other type adds nothing.
					if (viewPagerAdEntity.getType() == 1
							|| viewPagerAdEntity.getType() == 4
							|| viewPagerAdEntity.getType() == 5) {
						QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> viewpagerAdapter = new InfoFlowViewpagerAdMainAdapter(context, viewPagerAdEntity, this, this.moduleAdapters);
						viewpagerAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(viewpagerAdapter);
					} else if (viewPagerAdEntity.getType() == 2 || viewPagerAdEntity.getType() == 3) {
						// The size passed is the screen width divided by 3.3023 and truncated: on
						// a screen 1080 pixels wide, 1080 / 3.3023 ≈ 327.04, so 327.
						QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> viewpagerPaiAdapter = new InfoFlowViewpagerAdPaiAdapter(context, viewPagerAdEntity, (int) (DisplayUtils.getScreenWidth(this.context) / 3.3023), this, this.moduleAdapters);
						viewpagerPaiAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(viewpagerPaiAdapter);
					}
					break;
				}
				case 111: {
					InfoFlowListEntity listEntity = parseEntity(itemEntity.getData(), InfoFlowListEntity.class);
					if (listEntity != null) {
						QfModuleAdapter<InfoFlowListEntity, BaseView> infoFlowAdapter = new InfoFlowNoImageAdapter(context, listEntity);
						infoFlowAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(infoFlowAdapter);
					}
					break;
				}
				case 109: {
					InfoFlowListEntity listEntity = parseEntity(itemEntity.getData(), InfoFlowListEntity.class);
					if (listEntity != null) {
						QfModuleAdapter<InfoFlowListEntity, BaseView> leftPictureAdapter = new LeftPictureAdapter(context, listEntity);
						leftPictureAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(leftPictureAdapter);
					}
					break;
				}
				case 112: {
					InfoFlowListEntity listEntity = parseEntity(itemEntity.getData(), InfoFlowListEntity.class);
					if (listEntity != null) {
						QfModuleAdapter<InfoFlowListEntity, BaseView> adapter = new InfoFlowOneImageAdapter(context, listEntity, this, moduleAdapters);
						adapter.setLine(itemEntity.getLine());
						moduleAdapters.add(adapter);
					}
					break;
				}
				case 113: {
					InfoFlowListEntity entity = parseEntity(itemEntity.getData(), InfoFlowListEntity.class);
					if (entity != null) {
						QfModuleAdapter<InfoFlowListEntity, BaseView> threeImageAdapter = new InfoFlowThreeImageAdapter(context, entity);
						threeImageAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(threeImageAdapter);
					}
					break;
				}
				case 114: {
					InfoFlowListEntity entity = parseEntity(itemEntity.getData(), InfoFlowListEntity.class);
					if (entity != null) {
						// the banner is built on and added to this adapter's own module list
						QfModuleAdapter<InfoFlowListEntity, BaseView> infoFlowBannerAdapter = new InfoFlowBannerAdapter(context, entity, this, this.moduleAdapters, null);
						infoFlowBannerAdapter.setLine(itemEntity.getLine());
						this.moduleAdapters.add(infoFlowBannerAdapter);
					}
					break;
				}
				case 115: {
					InfoFlowSpecialEntity entity = parseEntity(itemEntity.getData(), InfoFlowSpecialEntity.class);
					if (entity != null) {
						InfoFlowSpecialTopAdapter specialTopAdapter = new InfoFlowSpecialTopAdapter(context, entity);
						specialTopAdapter.setLine(1);
						moduleAdapters.add(specialTopAdapter);
						// Nested items go through addItem, so they land in this adapter's own list
						// between the top and the foot. They may be of any type, including another
						// 115 block, which is handled recursively.
						List<ModuleItemEntity> items = entity.getItems();
						for (ModuleItemEntity item : items) {
							addItem(item);
						}
						InfoFlowSpecialFootAdapter specialFootAdapter = new InfoFlowSpecialFootAdapter(context, entity);
						specialFootAdapter.setLine(3);
						moduleAdapters.add(specialFootAdapter);
					}
					break;
				}
				case 201: {
					InfoFlowIconEntranceEntity entity = parseEntity(itemEntity.getData(), InfoFlowIconEntranceEntity.class);
					if (entity != null) {
						// Raises the shared pool's limit for view type 1000 to 30 before the
						// module that receives the pool starts creating holders. A later item of
						// the same type just sets the same value again. The other cases that pass
						// recycledViewPool do the same for their own view types.
						this.recycledViewPool.setMaxRecycledViews(1000, 30);
						QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> entranceAdapter = new InfoFlowIconEntranceAdapter(context, entity, recycledViewPool);
						entranceAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(entranceAdapter);
					}
					break;
				}
				case 202: {
					InfoFlowPictureSlipEntity entity = parseEntity(itemEntity.getData(), InfoFlowPictureSlipEntity.class);
					if (entity != null) {
						this.recycledViewPool.setMaxRecycledViews(1001, 100);
						QfModuleAdapter<InfoFlowPictureSlipEntity, InfoFlowPictureSlipAdapter.PictureSlipViewHolder> pictureSlipAdapter = new InfoFlowPictureSlipAdapter(context, entity, recycledViewPool);
						pictureSlipAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(pictureSlipAdapter);
					}
					break;
				}
				case 203: {
					InfoFlowPictureMixEntity entity = parseEntity(itemEntity.getData(), InfoFlowPictureMixEntity.class);
					// The picture mix needs at least three items; fewer, or a null list, drops the
					// module.
					if (entity != null && entity.getItems() != null && entity.getItems().size() >= 3) {
						QfModuleAdapter<InfoFlowPictureMixEntity, InfoFlowPictureMixAdapter.PictureMixViewHolder> pictureMixAdapter = new InfoFlowPictureMixAdapter(context, entity);
						pictureMixAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(pictureMixAdapter);
					}
					break;
				}
				case 210: {
					// Parsed through a TypeReference because the Class-based parseEntity cannot
					// carry the ItemsBean type argument. Serializing getData() with
					// JSON.toJSONString also accepts data that is not a JSONObject.
					ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> entity = JSON.parseObject(JSON.toJSONString(itemEntity.getData()), new TypeReference<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>>() {
					});
					if (entity != null) {
						QfModuleAdapter<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>, BaseView> infoFlowPictureMixGridAdapter = new InfoFlowPictureMixGridAdapter(context, entity);
						infoFlowPictureMixGridAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(infoFlowPictureMixGridAdapter);
					}
					break;
				}
				case 205: {
					InfoFlowTxtEntranceEntity entity = parseEntity(itemEntity.getData(), InfoFlowTxtEntranceEntity.class);
					// Same rule: fewer than three items, or a null list, adds nothing.
					if (entity != null && entity.getItems() != null && entity.getItems().size() >= 3) {
						QfModuleAdapter<InfoFlowTxtEntranceEntity, InfoFlowTxtEntranceViewHolder> infoFlowTxtEntranceAdapter = new InfoFlowTxtEntranceAdapter(context, entity);
						infoFlowTxtEntranceAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(infoFlowTxtEntranceAdapter);
					}
					break;
				}
				case 206: {
					InfoFlowRollNoticeEntity entity = parseEntity(itemEntity.getData(), InfoFlowRollNoticeEntity.class);
					if (entity != null) {
						QfModuleAdapter<InfoFlowRollNoticeEntity, InfoFlowRollNoticeAdapter.RollNoticeViewHolder> infoFlowRollNoticeAdapter = new InfoFlowRollNoticeAdapter(context, entity);
						infoFlowRollNoticeAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(infoFlowRollNoticeAdapter);
					}
					break;
				}
				// These cases have no braces, so their local variables share the scope of the
				// whole switch block. That is why they use distinct names such as entity, entity2
				// and master, and a new unbraced case must pick a fresh name.
				case 204:
					InfoFlowCardEntity entity = parseEntity(itemEntity.getData(), InfoFlowCardEntity.class);
					if (entity != null) {
						this.recycledViewPool.setMaxRecycledViews(1002, 5);
						QfModuleAdapter<InfoFlowCardEntity, InfoFlowCardAdapter.CardViewHolder> infoFlowCardAdapter = new InfoFlowCardAdapter(context, entity, recycledViewPool);
						infoFlowCardAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(infoFlowCardAdapter);
					}
					break;
				case 207:
					InfoFlowWeatherEntity entity2 = parseEntity(itemEntity.getData(), InfoFlowWeatherEntity.class);
					if (entity2 != null) {
						QfModuleAdapter<InfoFlowWeatherEntity, InfoFlowWeatherAdapter.WeatherViewHolder> infoFlowWeatherAdapter = new InfoFlowWeatherAdapter(context, entity2);
						infoFlowWeatherAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(infoFlowWeatherAdapter);
					}
					break;
				case 211:
					InfoFlowMasterEntity master = parseEntity(itemEntity.getData(), InfoFlowMasterEntity.class);
					if (master != null) {
						this.recycledViewPool.setMaxRecycledViews(1003, 5);
						QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.MasterViewHolder> infoFlowMasterAdapter = new InfoFlowMasterAdapter(context, master, recycledViewPool);
						infoFlowMasterAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(infoFlowMasterAdapter);
					}
					break;
				case 212:
					InfoFlowTopicRecommendEntity topicRecommendEntity = parseEntity(itemEntity.getData(), InfoFlowTopicRecommendEntity.class);
					if (topicRecommendEntity != null) {
						this.recycledViewPool.setMaxRecycledViews(1004, 5);
						QfModuleAdapter<InfoFlowTopicRecommendEntity, InfoFlowTopicRecommendAdapter.TopicRecommendViewHolder> infoFlowTopicRecommendAdapter = new InfoFlowTopicRecommendAdapter(context, topicRecommendEntity, recycledViewPool);
						infoFlowTopicRecommendAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(infoFlowTopicRecommendAdapter);
					}
					break;
				case 213:
					InfoFlowPaiHotEntity paiHotEntity = parseEntity(itemEntity.getData(), InfoFlowPaiHotEntity.class);
					if (paiHotEntity != null) {
						this.recycledViewPool.setMaxRecycledViews(1011, 10);
						QfModuleAdapter<InfoFlowPaiHotEntity, BaseView> infoFlowPaiHotAdapter = new InfoFlowPaiHotAdapter(context, paiHotEntity, recycledViewPool);
						infoFlowPaiHotAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(infoFlowPaiHotAdapter);
					}
					break;
				case 214: {
					InfoFlowSectionRecommendEntity sectionRecommendEntity = parseEntity(itemEntity.getData(), InfoFlowSectionRecommendEntity.class);
					// The three-item minimum is checked before the pool limit is raised, so a
					// rejected item leaves the pool untouched.
					if (sectionRecommendEntity != null && sectionRecommendEntity.getItems() != null && sectionRecommendEntity.getItems().size() >= 3) {
						this.recycledViewPool.setMaxRecycledViews(1005, 7);
						QfModuleAdapter<InfoFlowSectionRecommendEntity, InfoFlowSectionRecommendAdapter.SectionRecommendViewHolder> sectionRecommendAdapter = new InfoFlowSectionRecommendAdapter(context, sectionRecommendEntity, recycledViewPool);
						sectionRecommendAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(sectionRecommendAdapter);
					}
					break;
				}
				case 215: {
					InfoFlowGoodsEntity entity3 = parseEntity(itemEntity.getData(), InfoFlowGoodsEntity.class);
					if (entity3 != null) {
						this.recycledViewPool.setMaxRecycledViews(1006, 7);
						QfModuleAdapter<InfoFlowGoodsEntity, InfoFlowGoodsAdapter.GoodsViewHolder> infoFlowGoodsAdapter = new InfoFlowGoodsAdapter(context, entity3, recycledViewPool);
						infoFlowGoodsAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(infoFlowGoodsAdapter);
					}
					break;
				}
				case 216: {
					InfoFlowTasksEntity infoFlowTasksEntity = parseEntity(itemEntity.getData(), InfoFlowTasksEntity.class);
					if (infoFlowTasksEntity != null) {
						QfModuleAdapter<InfoFlowTasksEntity, InfoFlowTasksAdapter.TasksViewHolder> adapter = new InfoFlowTasksAdapter(context, infoFlowTasksEntity);
						adapter.setLine(itemEntity.getLine());
						moduleAdapters.add(adapter);
					}
					break;
				}
				case 217: {
					TextTopicEntiy textTopicEntiy = parseEntity(itemEntity.getData(), TextTopicEntiy.class);
					if (textTopicEntiy != null) {
						this.recycledViewPool.setMaxRecycledViews(1026, 5);
						QfModuleAdapter<TextTopicEntiy, TextTopicAdapter.TextTopicViewHolder> textTopicAdapter = new TextTopicAdapter(context, textTopicEntiy, recycledViewPool);
						textTopicAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(textTopicAdapter);
					}
					break;
				}
				case 218: {
					InfoFlowMakeFriendEntity makeFriendEntity = parseEntity(itemEntity.getData(), InfoFlowMakeFriendEntity.class);
					if (makeFriendEntity != null) {
						this.recycledViewPool.setMaxRecycledViews(1033, 100);
						QfModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.MakeFriendViewHolder> makeFriendAdapter = new InfoFlowMakeFriendAdapter(context, makeFriendEntity, recycledViewPool);
						makeFriendAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(makeFriendAdapter);
					}
					break;
				}
				case 122: {
					InfoFlowFriendRecommendEntity infoFlowFriendRecommendEntity = parseEntity(itemEntity.getData(), InfoFlowFriendRecommendEntity.class);
					if (infoFlowFriendRecommendEntity != null) {
						// Only the first friend-recommend item adds the empty module; later ones
						// find it already in the list and add just their own module. Two such
						// items give [empty, recommend 1, recommend 2]. The empty module takes the
						// line of the first item.
						if (findAdapters(moduleAdapters, InfoFlowFriendRecommendEmptyAdapter.class).isEmpty()) {
							QfModuleAdapter<Object, InfoFlowFriendRecommendEmptyAdapter.FriendRecommendEmptyViewHolder> infoFlowFriendRecommendEmptyAdapter = new InfoFlowFriendRecommendEmptyAdapter(context);
							infoFlowFriendRecommendEmptyAdapter.setLine(itemEntity.getLine());
							moduleAdapters.add(infoFlowFriendRecommendEmptyAdapter);
						}
						QfModuleAdapter<InfoFlowFriendRecommendEntity, InfoFlowFriendRecommendAdapter.FriendRecommendViewHolder> infoFlowFriendRecommendAdapter = new InfoFlowFriendRecommendAdapter(context, infoFlowFriendRecommendEntity);
						infoFlowFriendRecommendAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(infoFlowFriendRecommendAdapter);
					}
					break;
				}
				case 141: {
					InfoFlowPraiseEntity praiseEntity = parseEntity(itemEntity.getData(), InfoFlowPraiseEntity.class);
					if (praiseEntity != null) {
						QfModuleAdapter<InfoFlowPraiseEntity, BaseView> praiseAdapter = new InfoFlowPraiseAdapter(context, praiseEntity);
						praiseAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(praiseAdapter);
					}
					break;
				}
				case 219: {
					InfoFlowHotVideoEntity hotVideoEntity = parseEntity(itemEntity.getData(), InfoFlowHotVideoEntity.class);
					if (hotVideoEntity != null) {
						QfModuleAdapter<InfoFlowHotVideoEntity, BaseView> hotVideoAdapter = new InfoFlowHotVideoAdapter(context, hotVideoEntity);
						hotVideoAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(hotVideoAdapter);
					}
					break;
				}
				case 2201:
					ContentListEntiy contentListEntity = parseEntity(itemEntity.getData(), ContentListEntiy.class);
					if (contentListEntity != null) {
						// Style 1 builds the grid module and style 2 the list module; any other
						// style adds nothing.
						if (contentListEntity.getStyle() == 1) {
							this.recycledViewPool.setMaxRecycledViews(1028, 5);
							QfModuleAdapter<ContentListEntiy, ContentGridAdapter.ContentGridViewHolder> contentGridAdapter = new ContentGridAdapter(context, contentListEntity, recycledViewPool);
							contentGridAdapter.setLine(itemEntity.getLine());
							moduleAdapters.add(contentGridAdapter);
						} else if (contentListEntity.getStyle() == 2) {
							this.recycledViewPool.setMaxRecycledViews(1027, 5);
							QfModuleAdapter<ContentListEntiy, ContentListAdapter.ContentListViewHolder> contentListAdapter = new ContentListAdapter(context, contentListEntity, recycledViewPool);
							contentListAdapter.setLine(itemEntity.getLine());
							moduleAdapters.add(contentListAdapter);
						}
					}
					break;
				case 2106:
					InfoFlowTextGridEntity textGridEntity = parseEntity(itemEntity.getData(), InfoFlowTextGridEntity.class);
					if (textGridEntity != null) {
						QfModuleAdapter<InfoFlowTextGridEntity, BaseView> textGridAdapter = new InfoFlowTextGridAdapter(context, textGridEntity);
						textGridAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(textGridAdapter);
					}
					break;
				case 2041:
					AbovePictureEntiy abovePictureEntiy = parseEntity(itemEntity.getData(), AbovePictureEntiy.class);
					if (abovePictureEntiy != null) {
						this.recycledViewPool.setMaxRecycledViews(1025, 5);
						QfModuleAdapter<AbovePictureEntiy, AbovePictureAdapter.AbovePictureViewHolder> abovePictureAdapter = new AbovePictureAdapter(context, abovePictureEntiy, recycledViewPool);
						abovePictureAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(abovePictureAdapter);
					}
					break;
				case 2105:
					EventCalendarEntiy eventCalendarEntiy = parseEntity(itemEntity.getData(), EventCalendarEntiy.class);
					if (eventCalendarEntiy != null) {
						this.recycledViewPool.setMaxRecycledViews(1029, 5);
						QfModuleAdapter<EventCalendarEntiy, EventCalendarAdapter.EventCalendarViewHolder> eventCalendarAdapter = new EventCalendarAdapter(context, eventCalendarEntiy, recycledViewPool);
						eventCalendarAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(eventCalendarAdapter);
					}
					break;

				case 2102:
					HeadlineBannerEntiy headlineBannerEntiy = parseEntity(itemEntity.getData(), HeadlineBannerEntiy.class);
					if (headlineBannerEntiy != null) {
						QfModuleAdapter<HeadlineBannerEntiy, HeadlineAdapter.HeadlineViewHolder> headlineAdapter = new HeadlineAdapter(context, headlineBannerEntiy);
						headlineAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(headlineAdapter);
					}
					break;

				case 2103: {
					InfoFlowBigPicBannerEntity bigPicBannerEntity = parseEntity(itemEntity.getData(), InfoFlowBigPicBannerEntity.class);
					if (bigPicBannerEntity != null) {
						QfModuleAdapter<InfoFlowBigPicBannerEntity, BaseView> bigPicBannerAdapter = new InfoFlowBigPicBannerAdapter(context, bigPicBannerEntity);
						bigPicBannerAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(bigPicBannerAdapter);
					}
					break;
				}

				case 501:
					GdtAdEntity adEntity = parseEntity(itemEntity.getData(), GdtAdEntity.class);
					if (adEntity == null) {
						break;
					}
					// The module is added only when the open_gdt boolean resource is true;
					// otherwise the item is dropped. The adapter receives the item's line and
					// gdtRemoveListener so that it can later remove itself by position.
					if (DisplayUtils.getBoolean(R.bool.open_gdt)) {
						QfModuleAdapter<GdtAdEntity, InfoFlowGdtAdapter.GdtViewHolder> mihuiAdapter = new InfoFlowGdtAdapter(context, adEntity, "5_5", itemEntity.getLine(), gdtRemoveListener);
						mihuiAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(mihuiAdapter);
					}
					break;
				case 2202:
					BaiduInfolEntity baiduInfolEntity = parseEntity(itemEntity.getData(), BaiduInfolEntity.class);
					if (baiduInfolEntity != null) {
						recycledViewPool.setMaxRecycledViews(1036, 10);
						// Besides the pool, this module also receives a reference to this adapter.
						QfModuleAdapter<BaiduInfolEntity, InfoFlowBaiduInfoAdapter.BaiduInfoViewHolder> adapter = new InfoFlowBaiduInfoAdapter(context, baiduInfolEntity, recycledViewPool, this);
						adapter.setLine(itemEntity.getLine());
						moduleAdapters.add(adapter);
					}
					break;
				case 2101:
					InfoFlowPicNavigationEntity infoFlowPicNavigationEntity = parseEntity(itemEntity.getData(), InfoFlowPicNavigationEntity.class);
					if (infoFlowPicNavigationEntity != null) {
						recycledViewPool.setMaxRecycledViews(1031, 100);
						QfModuleAdapter<InfoFlowPicNavigationEntity, InfoFlowPicNavigationAdapter.PicNavigationViewHolder> picNavigationAdapter = new InfoFlowPicNavigationAdapter(context, infoFlowPicNavigationEntity, recycledViewPool);
						picNavigationAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(picNavigationAdapter);
					}
					break;
				case 2042:
					InfoFlowSmallPicCardEntity infoFlowSmallPicCardEntity = parseEntity(itemEntity.getData(), InfoFlowSmallPicCardEntity.class);
					if (infoFlowSmallPicCardEntity != null) {
						recycledViewPool.setMaxRecycledViews(1032, 100);
						QfModuleAdapter<InfoFlowSmallPicCardEntity, InfoFlowSmallPicCardAdapter.SmallPicCardViewHolder> infoFlowSmallPicCardAdapter = new InfoFlowSmallPicCardAdapter(context, infoFlowSmallPicCardEntity, recycledViewPool);
						infoFlowSmallPicCardAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(infoFlowSmallPicCardAdapter);
					}
					break;
				case 2104:
					InfoFlowCountDownEntity infoFlowCountDownEntity = parseEntity(itemEntity.getData(), InfoFlowCountDownEntity.class);
					if (infoFlowCountDownEntity != null) {
						// The listener removes the module by object identity and rebuilds.
						// BaseQfDelegateAdapter.this is needed because inside buildAdapters the
						// name moduleAdapters refers to the parameter, not the field.
						QfModuleAdapter<InfoFlowCountDownEntity, BaseView> infoFlowCountDownAdapter = new InfoFlowCountDownAdapter(context, infoFlowCountDownEntity, new InfoFlowCountDownAdapter.CountDownRemoveListener() {
							@Override
							public void onRemove(Adapter adapter) {
								BaseQfDelegateAdapter.this.moduleAdapters.remove(adapter);
								update();
							}
						});
						infoFlowCountDownAdapter.setLine(itemEntity.getLine());
						moduleAdapters.add(infoFlowCountDownAdapter);
					}
					break;


				default:
					break;
			}
		}
		// Runs for every non-null item, whether or not the switch added anything, and after the
		// built-in modules, so extras follow them in the list.
		buildExtraAdapters(moduleAdapters, itemEntity);
	}

	public abstract void buildExtraAdapters(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity itemEntity);

	public RecyclerView.RecycledViewPool getRecycledViewPool() {
		return recycledViewPool;
	}

	/**
	 * Empties the list and registers no sub-adapters, so only the footer row remains.
	 */
	public void clearAll() {
		moduleAdapters.clear();
		refreshAdapters(moduleAdapters);
		notifyDataSetChanged();
	}

	/**
	 * index is a position in moduleAdapters; an index outside 0 to size-1 throws
	 * IndexOutOfBoundsException from the list before anything is refreshed.
	 */
	public void removeAdapter(int index) {
		getModuleAdapters().remove(index);
		refreshAdapters(getModuleAdapters());
		notifyDataSetChanged();
	}

	public Context getContext() {
		return context;
	}

	public void addItem(ModuleItemEntity entity) {
		// Single entry point for one item; it always targets this adapter's own module list.
		buildAdapters(getModuleAdapters(), entity);
	}

	/**
	 * Updates the first weather module in the list in place, if there is one. Fields are copied
	 * only when both the new data and the module's entity are non-null. The tips are copied only
	 * when the new weather text is non-empty, while city, type and icon are copied as given. The
	 * notified position is the module's index in moduleAdapters.
	 */
	public void updateWeather(HomeWeatherEntity homeWeatherEntity) {
		List<InfoFlowWeatherAdapter> adapters = findAdaptersOf(InfoFlowWeatherAdapter.class);
		if (adapters != null && !adapters.isEmpty()) {
			InfoFlowWeatherAdapter weatherAdapter = adapters.get(0);
			InfoFlowWeatherEntity entity = weatherAdapter.getEntity();
			if (homeWeatherEntity != null && entity != null) {
				if (!StringUtils.isEmpty(homeWeatherEntity.getWeather())) {
					entity.setTips(homeWeatherEntity.getWeather());
				}
				entity.setCity(homeWeatherEntity.getCity_name());
				entity.setWeather_type(homeWeatherEntity.getWeather_type());
				entity.setIcon(homeWeatherEntity.getWeather_pic());
			}
			notifyItemChanged(moduleAdapters.indexOf(weatherAdapter));
		}
	}

	public void updateFooterState(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntity) {
		// A null response, or a null or empty feed list, sets 1105 (no more); any feed items set
		// 1104 (more can be loaded). Only the feed list counts, not the head items.
		if (moduleDataEntity == null) {
			setFooterState(1105);
		} else {
			List<ModuleItemEntity> moduleItemEntities = moduleDataEntity.getData().getFeed();
			if (moduleItemEntities == null || moduleItemEntities.size() == 0) {
				setFooterState(1105);
			} else {
				setFooterState(1104);
			}
		}
	}

	public void setNoMoreText(String noMoreText) {
		this.noMoreText = noMoreText;
	}

	public void setFooterClickListener(FooterClickListener footerClickListener) {
		this.footerClickListener = footerClickListener;
	}

	public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
		this.itemLongClickListener = itemLongClickListener;
	}

	/**
	 * Holds the footer's views, looked up once by id from the footer layout; onBindViewHolder
	 * switches their visibility for each state.
	 */
	public static class FooterViewHolder extends RecyclerView.ViewHolder {
		public TextView noMoreView;
		public TextView retryView;
		public TextView loadMoreView;
		public TextView loadAllView;
		public ProgressBar progressBar;
		public RelativeLayout emptyLayout;
		public FrameLayout rootLayout;

		public FooterViewHolder(View itemView) {
			super(itemView);
			noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
			retryView = itemView.findViewById(R.id.tv_footer_again);
			loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
			loadAllView = itemView.findViewById(R.id.tv_footer_load_all);
			progressBar = itemView.findViewById(R.id.pro_footer);
			LinearLayout linearLayout = itemView.findViewById(R.id.ll_footer);
			emptyLayout = itemView.findViewById(R.id.rl_pai_reply_empty);
			rootLayout = itemView.findViewById(R.id.fl_root);
		}
	}

	// returns 0 when no adapter of the given class is present
	public int indexOfAdapter(Class clazz) {
		// Matches the exact runtime class, not subclasses, and returns the first match in list
		// order.
		for (int i = 0; i < getModuleAdapters().size(); i++) {
			QfModuleAdapter adapter = getModuleAdapters().get(i);
			if (adapter.getClass().equals(clazz)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Copies the JSONObject through its JSON text into a new instance of clazz. If obj is not a
	 * JSONObject, the cast fails and null is returned. The generic return is an unchecked cast, so
	 * E must match clazz at the call site.
	 */
	public static <E> E parseEntity(Object obj, Class clazz) {
		try {
			return (E) JSON.parseObject(((JSONObject) obj).toJSONString(), clazz);
		} catch (ClassCastException e) {
		}
		return null;
	}


	public <E extends QfModuleAdapter> List<E> findAdaptersOf(Class<E> clazz) {
		// Searches this adapter's own module list.
		return findAdapters(getModuleAdapters(), clazz);
	}

	/**
	 * Returns every adapter whose runtime class is exactly clazz, in list order; subclasses do not
	 * match. The result is a new list, empty when nothing matches.
	 */
	public <E extends QfModuleAdapter> List<E> findAdapters(List<QfModuleAdapter> adapters, Class<E> clazz) {
		List<E> result = new ArrayList<>();
		for (QfModuleAdapter adapter :
				adapters) {
			if (adapter.getClass().equals(clazz)) {
				result.add((E) adapter);
			}
		}
		return result;
	}

	/**
	 * Receives the fixed code of the footer view that was clicked (1106, 1109, 1108 or 1105), not
	 * the current footerState.
	 */
	public interface FooterClickListener {
		void onFooterClick(int currentState);
	}

	/**
	 * Receives the module that owns the long-pressed row and the row's adapter position as
	 * captured when it was bound.
	 */
	public interface ItemLongClickListener {
		void onItemLongClick(QfModuleAdapter moduleAdapter, int position);
	}
}
