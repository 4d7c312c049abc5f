/*
 * A searchable, paged list of ZhiBuEntity items, fetched 30 at a time from ZhiBuListApi into a
 * PullRefreshRecycleView. initViews wires the adapter, the search bar and the back button, then
 * requests the first page. Typing or cancelling a search stores the keyword, resets paging and
 * calls loadList again. Scrolling down calls loadList through onLoadMore for later pages. keyword
 * and requestGen are shared between the listeners and the reply callback, and requestGen lets a
 * reply from an older first-page request be ignored. applySkin colours the tab bar and root view
 * from a skin module.
 */
package com.pelmevex.app27848.fragment.circle;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseHomeFragment;
import com.pelmevex.app27848.entity.ZhiBuEntity;
import com.pelmevex.app27848.entity.ZhiBuResponseEntity;
import com.pelmevex.app27848.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import common.app.core.router.UrlRouter;
import common.app.core.api.ZhiBuListApi;
import lib.base.core.callback.HttpCallback;
import com.pelmevex.app27848.base.ImageLoader;
import common.kit.http.HttpClient;
import com.wangjing.utilslibrary.Logger;
import common.app.core.event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ZhiBuListFragment extends BaseHomeFragment {


    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;
    @BindView(R.id.recyclerView)
    public PullRefreshRecycleView recyclerView;
    @BindView(R.id.rl_search_bar)
    public RelativeLayout rlSearchBar;
    @BindView(R.id.edit_contacts_name)
    public EditText editContactsName;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.rl_real_search)
    public RelativeLayout rlRealSearch;
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.rl_back)
    public RelativeLayout rl_back;

    /**
     * The search text sent with every request. It is empty when no search is active, and it is
     * only changed by the search box and the cancel button.
     */
    public String keyword = "";

    /**
     * Raised each time a first page is requested, so replies to requests made before it are dropped.
     */
    private int requestGen = 0;


    public static void refresh(ZhiBuListFragment fragment) {
        fragment.loadList();
    }

    /**
     * Re-parses a fastjson JSONObject into an instance of clazz by serialising it to text and
     * parsing that text again. If obj is not a JSONObject, the cast throws and null is returned
     * instead.
     */
    public static <T> T parseJson(Object obj, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) obj).toJSONString(), clazz);
        } catch (ClassCastException ex) {
            return null;
        }
    }

    /**
     * Reads the page to request from the recycler view, not from a parameter, so callers must set
     * paging before calling.
     */
    private void loadList() {
        // The page asked, kept for its reply: searches typed fast overlap, and a page-1 reply replaces the list.
        final int page = recyclerView.getmPage();
        if (page == 1) {
            requestGen++;
        }
        // Example: typing "a" then "ab" gives generations 1 and 2. If the reply for "a" arrives
        // last, its gen of 1 no longer matches requestGen and it is ignored.
        final int gen = requestGen;
        // The page size of 30 here must stay equal to the 30 given to setmPageSize in initViews.
        HttpClient.getInstance().create(ZhiBuListApi.class)
                .getZhiBuList(keyword, page, 30)
                .enqueue(new HttpCallback<BaseEntity<ZhiBuResponseEntity>>() {

                    @Override
                    public void onFail(Call<BaseEntity<ZhiBuResponseEntity>> call, Throwable t, int code) {
                        // The loading view is dismissed before the page check, so it closes even
                        // when the reply is dropped.
                        mLoadingView.dismissLoadingView();
                        if (recyclerView.getmPage() == 1) {
                            mLoadingView.showFailed(0);
                        } else {
                            recyclerView.loadMoreFailed();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ZhiBuResponseEntity> data, int code) {
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onSuc(BaseEntity<ZhiBuResponseEntity> data) {
                        mLoadingView.dismissLoadingView();
                        // A reply is dropped if a newer first page was requested after it, or if
                        // the list has moved to another page since it was sent.
                        if (gen != requestGen || page != recyclerView.getmPage()) {
                            return;
                        }
                        // A null body adds nothing. An empty first page empties the list, so a
                        // search that matches nothing shows the list's empty view.
                        if (data.getData() != null && data.getData().list != null) {
                            if (page == 1) {
                                recyclerView.resetPage();
                            }
                            recyclerView.addData(data.getData().list);

                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }


    /**
     * Both arguments are ignored, because loadList takes the page number from recyclerView itself.
     */
    private void onLoadMore(int currentPage, int pageSize) {
        loadList();
    }


    /**
     * The flag is stored under "fromMainActivity" and is read back in initViews. A fragment made
     * without this method has no arguments, and initViews would then fail when it reads them.
     */
    public static ZhiBuListFragment newInstance(boolean isHomeFragment) {
        ZhiBuListFragment fragment = new ZhiBuListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromMainActivity",isHomeFragment);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onFirstUserVisible() {
        Logger.d("dangzhibu=================onFirstUserVisible");
    }

    @Override
    public void applySkin(Module module) {
        if (module == null) {
            module = ConfigProvider.getInstance(getActivity()).getModuleByType("tribe");
        }
        if (module == null) {
            return;
        }
        mainTabBar.applyModule(module);
        if (module != null) {
            // Empty colour strings are skipped. Example: {"#ff0000", "", "#00ff00"} gives two
            // colours and a left-to-right gradient, one colour gives a solid fill, and none uses
            // the app's main colour.
            String[] str = module.getBar_color();
            List<String> colorStrings = new ArrayList();
            for (int i = 0; i < str.length; i++) {
                if (!TextUtils.isEmpty(str[i])) {
                    colorStrings.add(str[i]);
                }
            }
            int[] colors = new int[colorStrings.size()];
            for (int i = 0; i < colorStrings.size(); i++) {
                colors[i] = Color.parseColor(colorStrings.get(i));
            }
            if (colorStrings.size() > 1) {
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                mainTabBar.setBackground(drawable);
                // The tab bar and the root view share the same drawable instance.
                rootView.setBackground(drawable);
            } else if (colorStrings.size() == 1) {
                ColorDrawable drawable = new ColorDrawable(colors[0]);
                mainTabBar.setBackground(drawable);
                rootView.setBackground(drawable);
            } else {
                ColorDrawable colorDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(mContext));
                mainTabBar.setBackground(colorDrawable);
                rootView.setBackground(colorDrawable);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_list;
    }

    @Override
    public void initViews() {
        // Matches the page size of 30 requested in loadList.
        this.recyclerView.setmPageSize(30);
        // The loading view stays up until the first reply reaches one of the dismiss calls in
        // loadList.
        this.mLoadingView.showLoading(false);
        recyclerView.initAdapter(new BaseQuickAdapter<ZhiBuEntity, BaseView>(R.layout.item_zhibu) {
                    @Override
                    public void convert(@NonNull BaseView helper, ZhiBuEntity entity) {
                        ImageView image = helper.getView(R.id.image);
                        ImageLoader.INSTANCE.loadImage(image, entity.cover);
                        helper.setText(R.id.tv_name, entity.name);
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each row opens its entry's direct link through the router.
                                UrlRouter.openUrl(ZhiBuListFragment.this.mContext, entity.direct, false);
                            }
                        });
                    }
                }, (currentPage, pageSize) -> {
                    onLoadMore(currentPage, pageSize);
                }
        );
        rlSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the search bar only swaps it for the real search field. No request is
                // made until the text changes.
                rlSearchBar.setVisibility(View.GONE);
                rlRealSearch.setVisibility(View.VISIBLE);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling clears the keyword and reloads from the first page, so the full list
                // comes back.
                keyword = "";
                rlSearchBar.setVisibility(View.VISIBLE);
                rlRealSearch.setVisibility(View.GONE);
                recyclerView.resetPage();
                refresh(ZhiBuListFragment.this);
            }
        });
        editContactsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new first-page search at once, with no delay. The generation
                // check in loadList keeps the replies to earlier keystrokes from overwriting the
                // list.
                keyword = s.toString();
                recyclerView.resetPage();
                refresh(ZhiBuListFragment.this);
            }
        });
        loadList();
        // The back button is hidden when the fragment is embedded in the main screen. The click
        // handler also checks the flag, so finish() only runs for the standalone activity.
        boolean isHomeFragment = (boolean) getArguments().get("fromMainActivity");
        if (isHomeFragment) {
            rl_back.setVisibility(View.GONE);
        } else {
            rl_back.setVisibility(View.VISIBLE);
        }
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isHomeFragment) {
                    getActivity().finish();
                }

            }
        });
    }


    public void onEventMainThread(RefreshEvent event) {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public void onUserVisible() {

    }
}
