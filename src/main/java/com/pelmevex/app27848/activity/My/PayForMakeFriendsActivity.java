/*
 * Shows whether the user holds the paid friend-making privilege and lists the prices for buying
 * it. init binds the views, sets up two recycler lists and then requests the price data. The reply
 * sets the status text, shows or hides the expiry date, and passes the data to the price adapter.
 * The activity stays registered on the event bus until onDestroy; a PayResultEvent with result
 * code 9000 broadcasts a RewardSuccessEvent and closes the screen.
 */
package com.pelmevex.app27848.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.adapter.PayForPrivilegesAdapter;
import com.pelmevex.app27848.activity.My.adapter.PrivilegesDetailAdapter;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.wallet.PrivilegesPayPriceEntity;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

import shared.base.core.api.PrivacyDialog;
import lib.base.core.callback.HttpCallback;
import common.kit.http.HttpClient;
import shared.common.util.time.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.Call;

/**
 * @Description 支付交友权限信息
 */
public class PayForMakeFriendsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.title)
    public TextView tvTitile;

    @BindView(R.id.btn_back)
    public RelativeLayout btn_back;

    @BindView(R.id.tv_no_pay_privileges)
    public TextView tv_no_pay_privileges;

    @BindView(R.id.tv_current_validity_time)
    public TextView tv_current_validity_time;

    @BindView(R.id.rv_vip_price)
    public CustomRecyclerView rv_vip_price;

    @BindView(R.id.rv_vip_detail)
    public CustomRecyclerView rv_vip_detail;

    @BindView(R.id.tv_privileges)
    public TextView tv_privileges;


    private PayForPrivilegesAdapter privilegesAdapter;
    private PrivilegesDetailAdapter detailAdapter;

    /**
     * The latest price reply, kept after loadPrices so the adapter and the status views can be
     * filled from it.
     */
    private PrivilegesPayPriceEntity.PriceData priceData;
    private List<PrivilegesPayPriceEntity.PriceData> priceList;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activate_privileges_pay);
        // Registered before the views are bound; the matching unregister is in onDestroy.
        MyApplication.getBus().register(this);
        setSlideBack();
        ButterKnife.bind(this);
        initView();
        loadPrices();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PayResultEvent event) {
        // The event is dereferenced directly, so it must be non-null. Any code other than 9000
        // leaves the screen open and posts nothing.
        if (event.getResultCode() == 9000) {
            MyApplication.getBus().post(new RewardSuccessEvent());
            finish();
        }
    }


    private void initView() {
        // Both adapters start empty; only the price adapter is filled, once loadPrices gets a
        // reply.
        privilegesAdapter = new PayForPrivilegesAdapter(mContext);
        detailAdapter = new PrivilegesDetailAdapter(mContext);
        rv_vip_price.setLayoutManager(new LinearLayoutManager(mContext));
        rv_vip_price.setHasFixedSize(true);
        rv_vip_price.setNestedScrollingEnabled(false);
        rv_vip_price.setAdapter(privilegesAdapter);
        rv_vip_detail.setLayoutManager(new LinearLayoutManager(mContext));
        rv_vip_detail.setHasFixedSize(true);
        rv_vip_detail.setNestedScrollingEnabled(false);
        rv_vip_detail.setAdapter(detailAdapter);
        setUniversalTitle(tvTitile);

        // Sends the toolbar back button through onBackPressed, so it behaves the same as the
        // system back key.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void loadPrices() {
        HttpClient.getInstance().create(PrivacyDialog.class).getMeetPrivilegesPrice().enqueue(new HttpCallback<BaseEntity<PrivilegesPayPriceEntity.PriceData>>() {
            @Override
            public void onSuc(BaseEntity<PrivilegesPayPriceEntity.PriceData> data) {
                // The views change only when ret is 0 and data is non-null; otherwise they keep
                // their layout defaults.
                if (data.getRet() == 0) {
                    priceData = data.getData();
                    if (priceData != null) {
                        String valiDate = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
                        // is_meet_vip of 0 shows the not-purchased text and hides the expiry line;
                        // any other value shows the purchased text and the expiry date.
                        if (priceData.getIs_meet_vip() == 0) {
                            tv_no_pay_privileges.setText(getText(R.string.vip_not_afford));
                            tv_current_validity_time.setVisibility(View.GONE);
                        } else {
                            tv_no_pay_privileges.setText(getText(R.string.vip_afford));
                            tv_current_validity_time.setVisibility(View.VISIBLE);
                            // vip_validity_time is in seconds. The 1000L factor makes the product
                            // a long, so 1,700,000,000 s becomes 1,700,000,000,000 ms without
                            // overflowing an int.
                            tv_current_validity_time.setText("当前有效期至" + DateUtils.formatDate(Long.valueOf(priceData.getVip_validity_time() * 1000L), "yyyy-MM-dd"));
                        }
                        // The adapter gets the whole reply object, and notifyDataSetChanged
                        // redraws the price rows from it.
                        privilegesAdapter.setPriceData(priceData);
                        privilegesAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>> call, Throwable e, int type) {

            }

            @Override
            public void onOtherRet(BaseEntity<PrivilegesPayPriceEntity.PriceData> data, int type) {


            }

            @Override
            public void onAfter() {
            }
        });
    }
}
