/*
 * Pages through the server's cash detail records for a cash type read from the intent. init binds
 * the views, builds the adapter, requests page 1 and then attaches the listeners. Pull-to-refresh
 * and the failure retry both restart at page 1. Scrolling to rest on the last item asks for the
 * next page. The noMore flag serves both as a guard against repeated requests and as the
 * end-of-list marker. onSuc replaces the list on page 1 and appends it on later pages, then sets
 * the footer and noMore from the size of the returned page.
 */
package com.pelmevex.app27848.activity.My.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.adapter.CashDetailAdapter;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;

import lib.base.core.api.PrivacyDialog;
import lib.base.core.callback.HttpCallback;
import com.pelmevex.app27848.util.AppSettings;
import common.kit.http.HttpClient;
import com.wangjing.utilslibrary.Logger;

import java.util.List;

import retrofit2.Call;

public class CashDetailActivity extends BaseActivity {

    private CashDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int cashType;
    /**
     * Footer state codes passed to the adapter. Only Type_No_More and Type_Load_More are set in
     * this class.
     */
    public static final int Type_loading_Progress = 1;
    public static final int Type_No_More = 2;
    public static final int Type_Request_Failed = 3;
    public static final int Type_Load_More = 4;


    @BindView( R.id.rv_content)
    public RecyclerView rv_content;

    @BindView( R.id.rl_finish)
    public RelativeLayout rl_finish;

    @BindView( R.id.srf_refresh)
    public SwipeRefreshLayout srf_refresh;

    @BindView( R.id.tv_total_num)
    public TextView tv_total_num;

    @BindView( R.id.tv_unit)
    public TextView tv_unit;

    /**
     * Page number starting at 1. It is reset to 1 by refresh and by retry.
     */
    private int pageNum = 1;
    /**
     * Set true just before each scroll-triggered request, so further idle scrolls do nothing until
     * onSuc sets it from the page size.
     */
    private boolean noMore=false;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView( R.layout.activity_cash_detail);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        // initView must run first, so that cashType is read before the request is built and the
        // adapter exists when the response arrives.
        loadData();
        initListener();
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuc replace the list and rewrite the total and
                // unit.
                pageNum=1;
                loadData();
            }
        });



        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled and read once scrolling stops.
            private int lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // lastVisible is 0-based. For example, with 11 adapter items, position 10
                    // matches.
                    if (lastVisible + 1 == adapter.getItemCount() ) {
                        // scrolled to the last item: load the next page
                        if (!noMore){
                            noMore=true;
                            pageNum++;
                            loadData();
                            Logger.e("onScrollStateChanged==》", "到底啦");
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisible = layoutManager.findLastVisibleItemPosition();

            }
        });

    }

    /**
     * A full page of 10 or more rows means more may follow. For example, 10 rows gives
     * Type_Load_More and 7 rows gives Type_No_More.
     */
    private void updateFooterState(int realCount) {
        if (realCount >= 10) {
            adapter.setFooterState(Type_Load_More);
        } else if (realCount >= 0 && realCount < 10) {
            adapter.setFooterState(Type_No_More);
        }
    }

    private void initView() {
        adapter = new CashDetailAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);


        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // cashType stays 0 when the extra is absent.
        if(getIntent()!=null){
            cashType = getIntent().getIntExtra("cash_type", 0);
        }

        // Stays visible until onSuc dismisses it or a failure or empty state replaces it.
        mLoadingView.showLoading();


    }

    private void loadData() {
        HttpClient.getInstance().create(PrivacyDialog.class).getCashDetail(cashType, pageNum).enqueue(new HttpCallback<BaseEntity<GiftCashDetailEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<GiftCashDetailEntity.DataEntity>> call, Throwable t, int code) {
                srf_refresh.setRefreshing(false);
                mLoadingView.showFailed(code);
                // Retrying after a failure restarts from page 1.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pageNum = 1;
                        loadData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftCashDetailEntity.DataEntity> baseEntity, int code) {
                srf_refresh.setRefreshing(false);
                // Shows the empty state whatever page was asked for.
                mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<GiftCashDetailEntity.DataEntity> data) {
                srf_refresh.setRefreshing(false);

                try {
                    // If ret is not 0 or data is null, only the refresh indicator is stopped, and
                    // noMore keeps its earlier value.
                    if (data.getRet() == 0) {
                        if (data.getData() != null) {
                            mLoadingView.dismissLoadingView();

                            GiftCashDetailEntity.DataEntity dataEntity = data.getData();
                            // On page 1 the list is replaced and the header is filled. Cash type 1
                            // uses the RMB string resource, and every other type uses the app's
                            // currency unit.
                            if (pageNum == 1) {

                                tv_total_num.setText(dataEntity.getTotal());
                                if (cashType == 1) {
                                    tv_unit.setText(getResources().getString(R.string.rmb_unit));
                                }else {
                                    tv_unit.setText(AppSettings.getInstance().getCurrencyUnit());
                                }

                                List<GiftCashDetailEntity.DataEntity.CashDetailData> listData = dataEntity.getList();

                                if (listData != null && listData.size() > 0) {
                                    adapter.setData(listData);
                                } else {
                                    // An empty first page shows the empty state instead of an
                                    // empty list.
                                    mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
                                }
                            } else {
                                // Later pages are appended, and a null list adds nothing.
                                List<GiftCashDetailEntity.DataEntity.CashDetailData> listData = dataEntity.getList();
                                if (listData != null) {
                                    adapter.addData(listData);
                                }
                            }

                            // Counts only the rows of this page. For example, 10 rows set noMore
                            // to false, so the next scroll loads page+1. 4 rows set it to true, so
                            // no more pages are asked for until a refresh.
                            int realCount = dataEntity.getList() == null ? 0 : dataEntity.getList().size();
                            updateFooterState(realCount);
                            if (realCount < 10) {
                                noMore=true;
                            } else {
                                noMore=false;
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any exception while applying the response is printed and dropped, which can
                    // leave the screen partly updated.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
