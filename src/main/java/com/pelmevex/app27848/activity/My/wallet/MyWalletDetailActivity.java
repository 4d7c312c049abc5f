/*
 * Shows the signed-in user's wallet: balance, gold, reward coins, tips and shortcut entries, all
 * filled from one wallet-detail request. init wires the views, registers on the application bus,
 * sends users who are not logged in to login, and requests base settings. onBaseSettingReceived,
 * or onResume when base settings are already loaded, then calls getData. Its success callback
 * fills the text views and the URL, walletData and balance fields that onClick later reads.
 * Pull-to-refresh, the two pay-result events, result code 109 and the failure-retry buttons all go
 * back through getData, so every reload runs the same fill-in path.
 */
package com.pelmevex.app27848.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.activity.My.BindPhoneActivity;
import com.pelmevex.app27848.activity.My.RedPacketListActivity;
import com.pelmevex.app27848.activity.VerifySetPayPwdActivity;
import com.pelmevex.app27848.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;

import shared.app.core.api.WalletService;
import shared.app.core.event.wallet.PayResultRefreshEvent;
import common.app.core.router.UrlRouter;
import lib.base.core.callback.HttpCallback;
import app.navigation.ActivityNavigator;
import com.pelmevex.app27848.util.AppSettings;
import common.base.core.util.setting.BaseSettingListener;
import com.pelmevex.app27848.util.UserManager;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.FastClickHelper;
import com.wangjing.utilslibrary.Logger;
import common.kit.util.StringUtils;
import common.kit.http.HttpClient;

import retrofit2.Call;

/**
 * One onClick handles every view registered in bindClickListeners plus the three amount text views
 * wired in getData; the BaseSettingListener side receives the outcome of each
 * requestBaseSetting(this) call.
 */
public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    /**
     * Stays null until the first successful getData and is replaced by each later success; the
     * asset-detail clicks read its gold name.
     */
    public MyWalletDetailEntity.MyWalletDetailData walletData;
    private static final String TAG = MyWalletDetailActivity.class.getSimpleName();

    /**
     * Copied from the encourage transfer URL on each load; when it is empty, getData hides
     * tixianButton, so the button is only reachable when there is a URL to open.
     */
    private String transferUrlValue;
    private String recordUrl;
    private String tbkUrl;
    /**
     * Sent as the "withdrawal_number" extra when the withdrawal button is pressed, so it holds
     * whatever balance string the last successful load returned.
     */
    private String balanceValue;
    /**
     * Text for the question-icon dialog; while it is empty the icon click does nothing.
     */
    private String jingliDesc;
    public TextView rewardDetailText, assetDetailText, goldCenterText, goldMallText,balanceText,balanceText1, goldText,goldText1,
            tipsText, goldTitleText, goldTitleText1, jingliGoldText,rebateText, rebateDescText;//奖励明细按钮、金币中心、金币商城
    public Button withdrawalButton, rechargeButton, purchaseButton, tixianButton;
    public Toolbar toolbar;
    /**
     * Created once in setupTips and reused for every later tips string.
     */
    public ForegroundColorSpan highlightSpan; // 关键字高亮
    //消费明细
    public TextView consumptionDetailText;
    public LinearLayout tipsLayout, goldCenterLayout, goldMallLayout, bottomLayout;
    public RelativeLayout balanceLayout, goldLayout, walletLayout,jingliGoldLayout;
    private BaseSettingDataEntity settingData;
    public ConstraintLayout redPacketRecordLayout, rebateLayout;
    /**
     * 标题
     */
    public TextView titleText;
    public SwipeRefreshLayout refreshLayout;
    private String goldCenterUrl, goldMallUrl;
    public ImageView jingliQuestionIcon;
    /**
     * Set only when the screen was opened by an ACTION_VIEW intent; onBackPressed then opens
     * MainTabActivity instead of just closing.
     */
    private boolean launchedAsTaskRoot = false;
    private int tipsType;
    private String unusedText;
    private String pendingUrl;
    private String unusedUrl;

    /**
     * Hands non-empty URLs to UrlRouter with the activity context and a null third argument; an
     * empty one shows the short "网络错误" toast instead of navigating.
     */
    private void openUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            UrlRouter.openUrl(mContext, url, null);
        } else {
            Toast.makeText(this.mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All these views route to this activity's onClick; balanceText, goldText and jingliGoldText
     * are not wired here but only after wallet data arrives.
     */
    private void bindClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailText.setOnClickListener(this);
        consumptionDetailText.setOnClickListener(this);
        rewardDetailText.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);
        tixianButton.setOnClickListener(this);
        jingliQuestionIcon.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    /**
     * Goes through onBackPressed rather than finish() so the task-root check there still applies.
     */
    public void finish(View view) {
        onBackPressed();
    }

    /**
     * Must run after setContentView and before initView or bindClickListeners, which dereference
     * these fields; init keeps that order.
     */
    private void bindViews() {
        toolbar = (Toolbar) this.findViewById(R.id.tool_bar);
        refreshLayout = findViewById(R.id.swiperefreshlayout);
        withdrawalButton = (Button) findViewById(R.id.btn_withdrawal);
        rechargeButton = (Button) findViewById(R.id.btn_recharge);
        purchaseButton = (Button) findViewById(R.id.btn_purchase);
        goldCenterLayout = (LinearLayout) findViewById(R.id.ll_gold_center);
        goldMallLayout = (LinearLayout) findViewById(R.id.ll_gold_mall);
        tipsLayout = (LinearLayout) findViewById(R.id.ll_tips);
        balanceLayout = (RelativeLayout) findViewById(R.id.rl_balance);
        goldLayout = (RelativeLayout) findViewById(R.id.rl_gold);
        walletLayout = (RelativeLayout) findViewById(R.id.rl_wallet);
        consumptionDetailText = (TextView) findViewById(R.id.tv_consumption_detail);
        rewardDetailText = (TextView) findViewById(R.id.tv_reward_detail);
        assetDetailText = (TextView) findViewById(R.id.tv_asset_detail);
        goldCenterText = findViewById(R.id.tv_gold_center);
        goldMallText = findViewById(R.id.tv_gold_mall);
        balanceText = findViewById(R.id.tv_balance);
        goldText = findViewById(R.id.tv_gold);
        balanceText1 = findViewById(R.id.tv_balance1);
        goldText1 = findViewById(R.id.tv_gold1);

        tipsText = findViewById(R.id.tv_tips);
        goldTitleText = findViewById(R.id.tv_gold_title);
        goldTitleText1 = findViewById(R.id.tv_gold_title1);

        redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);

        titleText = (TextView) findViewById(R.id.tv_title);
        jingliGoldLayout = findViewById(R.id.rl_jingli_gold);
        jingliGoldText = findViewById(R.id.tv_jiangli_gold);
        tixianButton = findViewById(R.id.btn_tixian);
        jingliQuestionIcon = findViewById(R.id.tv_jiangli_question);
        rebateLayout = findViewById(R.id.cl_rebate);
        rebateText = findViewById(R.id.tv_rebate);
        rebateDescText = findViewById(R.id.des_rebate);
    }

    /**
     * Highlights the last occurrence of a keyword chosen by tips type and makes the tips row open
     * the matching phone screen. The span end is the index plus the keyword's length: for type 1
     * and "请先绑定手机号", lastIndexOf gives 2 and the span covers 2 to 7, the five characters of
     * "绑定手机号". Type 2 uses the three-character "去设置". Type 3 shows plain text with a click that
     * does nothing. Any other type shows a toast with the number but still sets the text.
     */
    private void setupTips(MyWalletDetailEntity.MyWalletDetailData data) {
        if (highlightSpan==null){
            highlightSpan = new ForegroundColorSpan(android.graphics.Color.parseColor("#3d8ec1"));
        }
        tipsType = data.getTips_type();
        String tipsString = data.getTips();
        // The caller only reaches here when TextUtils.isEmpty(tips) is false.
        SpannableString spannableString = new SpannableString(tipsString);
        switch (data.getTips_type()){
            case 1:
                int lastIndex = tipsString.lastIndexOf("绑定手机号");
                spannableString.setSpan(highlightSpan, lastIndex, lastIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                int lastEditIndex = data.getTips().lastIndexOf("去设置");
                spannableString.setSpan(highlightSpan, lastEditIndex, lastEditIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                break;
            default:
                Toast.makeText(this.mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
        }
        tipsText.setText(spannableString);
        // Replaced on every load, so the click always acts on the tips type of the latest response
        // captured in data.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getTips_type()){
                    case 1:
                        // Every branch starts its screen for a result with request code 100;
                        // onActivityResult reacts to the returned result code, not to this request
                        // code.
                        if (ActivityNavigator.supportsOneClickLogin(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        }else {
                            startActivityForResult(new Intent(mContext, BindPhoneActivity.class),100);
                        }
                        break;
                    case 2:
                        if (ActivityNavigator.supportsOneClickLogin(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        }else {
                            startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class),100);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates the WalletService through the HttpClient singleton and enqueues the wallet-detail
     * call asynchronously. onSuc fills the screen, onFail and onOtherRet show the loading view's
     * failed state with a retry that calls getData again, and onAfter stops the pull-to-refresh
     * spinner. Because it is re-entered from refresh, events, results and retries, each step in
     * onSuc sets visibility or text from the fresh response.
     */
    private void getData() {
        HttpClient.getInstance().create(WalletService.class).getWalletDetail()
        .enqueue(new HttpCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {
            @Override
            public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> baseEntity) {
                // The loading view is dismissed even when the body has no data; in that case the
                // screen keeps whatever it showed before.
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();// 请求成功，停止加载动画
                }
                if (baseEntity.getData() != null) {
                    final MyWalletDetailEntity.MyWalletDetailData data = baseEntity.getData();
                    walletData = baseEntity.getData();
                    jingliDesc = data.getEncourage_desc();
                    jingliGoldText.setText(new SpanUtils().append(data.getEncourage_coin()).append("元").setFontSize(12,true).create());
                    // An empty tips string hides the tips row; otherwise setupTips builds the
                    // highlighted text and its click.
                    if (TextUtils.isEmpty(data.getTips())) {
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        setupTips(data);
                    }
                    // Overrides the label set in initView only when the response has a store name;
                    // an empty name keeps the gold-name-plus-"商城" label.
                    if (!TextUtils.isEmpty(data.getGold_store_name())) {
                        goldMallText.setText(data.getGold_store_name());
                    }
                    goldCenterUrl = data.getGold_url();
                    goldMallUrl = data.getStore_url();

                    transferUrlValue = data.getEncourage_transfer_url();

                    // The combined wallet block is hidden in favor of the separate balance and
                    // gold blocks on every successful load.
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);
                    goldTitleText.setText(data.getGold_name());
                    //设置余额
                    SpannableStringBuilder balanceBuilder = new SpanUtils().append(data.getBalance()).append("元").setFontSize(12, true).create();
                    balanceText.setText(balanceBuilder);
                    //设置金币
                    SpannableStringBuilder goldBuilder = new SpanUtils().append(data.getGold()).append("个").setFontSize(12, true).create();
                    goldText.setText(goldBuilder);
                    balanceValue = data.getBalance();

                    // 采购中心
                    if (data.getBuy_gold() == 0) {
                        purchaseButton.setVisibility(View.GONE);
                    }
                    // 提现
                    if (data.getCash() == 0) {
                        withdrawalButton.setVisibility(View.GONE);
                    }
                    // 充值
                    if (data.getCharge() == 0) {
                        rechargeButton.setVisibility(View.GONE);
                    }
                    // Set in both directions, so a refresh that brings back a transfer URL shows
                    // the button again.
                    if (StringUtils.isEmpty(data.getEncourage_transfer_url())) {
                        tixianButton.setVisibility(View.GONE);
                    }else {
                        tixianButton.setVisibility(View.VISIBLE);
                    }

                    // Wired only after data has loaded, so by the time these are clicked
                    // walletData holds this response.
                    balanceText.setOnClickListener(MyWalletDetailActivity.this);
                    goldText.setOnClickListener(MyWalletDetailActivity.this);
                    jingliGoldText.setOnClickListener(MyWalletDetailActivity.this);

                    //底部导航商城入口
                    if (data.getShow_store_entry() == 1) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }

                    recordUrl = data.getRecord();
                    // With open_tbk 1 the rebate row shows, e.g. tbk_name "X" and today's profit
                    // "3.5" give "X收益" and "今日预估收益：3.5元"; any other value leaves the row and
                    // tbkUrl as they were.
                    if (1 == data.getOpen_tbk()) {
                        rebateLayout.setVisibility(View.VISIBLE);
                        rebateText.setText(data.getTbk_name() + "收益");
                        rebateDescText.setText("今日预估收益：" + data.getTbk_today_profit() + "元");
                        tbkUrl = data.getTbk_url();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t, int errorCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 重新请求数据
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> baseEntity, int ret_code) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(baseEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 重新请求数据
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Sets up pull-to-refresh to call getData and labels the two gold entries from the configured
     * gold name with "商城" and "中心" suffixes. balanceText1 gets the screen width divided by 2.7,
     * e.g. 1080 px gives 400 px.
     */
    private void initView() {
        //下拉刷新的样式
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//下拉刷新
                getData();
            }
        });
        goldMallText.setText(AppSettings.getInstance().getGoldName().concat("商城"));
        goldCenterText.setText(AppSettings.getInstance().getGoldName().concat("中心"));
        int width = DensityUtils.getScreenWidth(mContext);
        balanceText1.setWidth((int) (width / 2.7f));
        setUniversalTitle(titleText);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        MyApplication.getBus().register(this);
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindClickListeners();
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if(!UserManager.getInstance().isLogin()){
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }
        // Only a link-opened screen records whether it is the bottom of its task; other launches
        // keep the false default.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            //通过链接打开时判断是否为栈底，是栈底的话返回时需要回到主页
            launchedAsTaskRoot = isTaskRoot();
        }
        AppSettings.getInstance().requestBaseSetting(this);
    }

    /**
     * Reloads the wallet when the bus registered in init delivers a PayResultEvent, so balances
     * reflect a finished payment.
     */
    public void onEvent(PayResultEvent event) {
        Logger.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

    /**
     * Same reload for PayResultRefreshEvent.
     */
    public void onEvent(PayResultRefreshEvent event) {
        Logger.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 108:
                tipsLayout.setVisibility(View.GONE);
                break;
            case 109:
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (launchedAsTaskRoot) {
            startActivity(new Intent(mContext, MainTabActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onBaseSettingReceived(boolean succeed) {
        Logger.e("onBaseSettingReceived","收到onBaseSettingSucceed ==" + succeed);
        if (succeed) {
            // 请求钱包数据
            if (UserManager.getInstance().isLogin()) {
                getData();
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSettings.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdrawal://提现
                if (FastClickHelper.isFastClick())
                    return;
                Intent withdrawalIntent = new Intent(this, MyWalletWithdrawalActivity.class);
                withdrawalIntent.putExtra("withdrawal_number", balanceValue);
                startActivity(withdrawalIntent);
                break;
            case R.id.btn_recharge://充值
                if (FastClickHelper.isFastClick())
                    return;
                startActivity(new Intent(this, MyWalletRechargeActivity.class));
                break;
            case R.id.btn_purchase://采购中心
                if (FastClickHelper.isFastClick())
                    return;
                startActivity(new Intent(this, MyWalletPurchaseActivity.class));
                break;
            case R.id.cl_red_packet_record://我的红包
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_gold_center://金币中心
                if (FastClickHelper.isFastClick())
                    return;
                openUrl(goldCenterUrl);
                break;
            case R.id.ll_gold_mall://金币商城
                if (FastClickHelper.isFastClick())
                    return;
                openUrl(goldMallUrl);
                break;
            case R.id.btn_tixian:
                if (FastClickHelper.isFastClick())
                    return;
                openUrl(transferUrlValue);
                break;
            case R.id.tv_consumption_detail://消费明细
                openUrl(recordUrl);
                break;
            case R.id.tv_reward_detail://奖励明细
                startActivity(new Intent(this, MyRewardDetailActivity.class));
                break;
            case R.id.tv_asset_detail://资产明细
                // This text view is wired in bindClickListeners, before any load, so the click is
                // ignored until walletData is set.
                if (walletData == null)
                    break;
                MyAssetDetailActivity.navToActivity(this,0,walletData.getGold_name());
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(this,0,walletData.getGold_name());
                break;
            case R.id.tv_gold:
            case R.id.tv_gold1:
                MyAssetDetailActivity.navToActivity(this,2,walletData.getGold_name());
                break;
            case R.id.tv_jiangli_question:
                if (!StringUtils.isEmpty(jingliDesc)){
                    // Shows the description left-aligned with a single "确定" button that only
                    // dismisses the dialog.
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getContentTextView().setGravity(Gravity.LEFT);
                    dialog.showInfo(jingliDesc, "确定");
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_jiangli_gold:
                MyAssetDetailActivity.navToActivity(this,1,walletData.getGold_name());
                break;
            case R.id.cl_rebate:
                openUrl(tbkUrl);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoadingView != null) {
            if (mLoadingView.isShowing()) {
                if (UserManager.getInstance().isLogin()) {
                    mLoadingView.showLoading(false);
                    //基础基础设置信息校验，以及动态配置。
                    if (AppSettings.getInstance().isBaseSettingLoaded()) {
                        // 请求钱包数据
                        goldMallText.setText(AppSettings.getInstance().getGoldName().concat("商城"));
                        goldCenterText.setText(AppSettings.getInstance().getGoldName().concat("中心"));
                        getData();
                    } else {
                        //请求基础配置信息
                        AppSettings.getInstance().requestBaseSetting(this);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in init so the bus stops delivering pay-result events to a
        // destroyed screen.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
