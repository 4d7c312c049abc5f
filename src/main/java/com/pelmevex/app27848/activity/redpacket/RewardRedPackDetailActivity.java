/*
 * Shows the detail screen for one red packet, built entirely from the EnvelopeDetail passed in the
 * launching Intent. navToActivity keeps the caller's callback in a static field and starts the
 * screen. init then binds the views and picks one of three MoveGroupView modes, depending on
 * whether story items exist and on custom_cover. It also fills the texts and images and wires the
 * clicks. A ViewStateListener cross-fades the background, banner and brand strip as the panel
 * moves, and starts or stops banner looping on open and close. onDestroy calls the stored callback
 * once with an empty string and then clears it.
 */
package com.pelmevex.app27848.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.My.RedPacketListActivity;
import com.pelmevex.app27848.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.wedgit.AlignedImageView;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.SpanUtils;

import common.app.core.router.UrlRouter;
import lib.base.common.callback.data.DataCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelmevex.app27848.util.UserManager;
import common.core.util.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtils;
import common.kit.util.StringUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import jp.wasabeef.glide.transformations.BlurTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 红包详情
 */
public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    public RelativeLayout topLayout;
    public LinearLayout goToAccountLayout;
    public ImageView shareImage;
    public ImageView brandNameImage;
    public TextView storyTitleText;//文案
    public RelativeLayout bodyLayout;
    public LinearLayout bottomBodyLayout;
    public ImageView backImage;
    public AlignedImageView backgroundImage;//背景图
    public ImageView loggerImage;//品牌logo
    public ImageView blueImage;
    public MoveGroupView moveGroupView;//移动整体
    public RelativeLayout topBodyLayout;
    public RelativeLayout historyLayout;
    public RelativeLayout brandNameLayout;
    public TextView brandDescText;
    public TextView storyDescText;//长文案
    public TextView awardDescText;
    public TextView brandNameText;
    public TextView packetNameText;
    public TextView awardNameMiddleText;
    public TextView otherAwardText;
    public TextView replyAwardText;
    public TextView expireText;//该红包已过期。如已领取，可在
    public TextView moneyText;
    public BannerViewPager banner;
    public NormalIndicator indicator;
    /**
     * Pixel width of the screen, read once in init; every proportional height and margin below is
     * derived from it.
     */
    public int screenWidth = 0;
    /**
     * Read from the "data" extra in init and dereferenced straight away, so the screen must be
     * started with that extra, as navToActivity does.
     */
    public EnvelopeDetail detail;
    /**
     * Static, so only one pending callback exists at a time; a second navToActivity before the
     * first screen is destroyed replaces it, and the first caller is never notified.
     */
    public static DataCallback<String> dataListener;

    /**
     * The callback is stored before startActivity so that it is in place by the time the new
     * screen can be destroyed.
     */
    public static void navToActivity(Context context, EnvelopeDetail detail, DataCallback<String> dataCallback) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", detail);
        dataListener = dataCallback;
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // Taken from the current activity, which is the one in front while init runs; it must be
        // set before adjustBannerLayout, which sizes the banner from it.
        screenWidth = DensityUtils.getScreenWidth(ActivityUtils.getCurrentActivity()); //获取设备宽度
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        goToAccountLayout = (LinearLayout) findViewById(R.id.tv_go_to_account);
        shareImage = (ImageView) findViewById(R.id.iv_share);
        brandNameImage = (ImageView) findViewById(R.id.iv_brand_name);
        storyTitleText = (TextView) findViewById(R.id.tv_story_title);
        bodyLayout = (RelativeLayout) findViewById(R.id.ll_body);
        bottomBodyLayout = (LinearLayout) findViewById(R.id.ll_bottom_body);
        backImage = (ImageView) findViewById(R.id.iv_back);
        backgroundImage = (AlignedImageView) findViewById(R.id.iv_pic_bg);
        loggerImage = (ImageView) findViewById(R.id.iv_logger);
        blueImage = (ImageView) findViewById(R.id.iv_pic_blue);
        moveGroupView = (MoveGroupView) findViewById(R.id.move_group_view);
        topBodyLayout = (RelativeLayout) findViewById(R.id.rl_top_body);
        historyLayout = (RelativeLayout) findViewById(R.id.rl_history);
        brandNameLayout = (RelativeLayout) findViewById(R.id.rl_brand_name);
        brandDescText = (TextView) findViewById(R.id.tv_brand_desc);
        storyDescText = (TextView) findViewById(R.id.tv_story_desc);
        awardDescText = (TextView) findViewById(R.id.tv_award_desc);
        brandNameText = (TextView) findViewById(R.id.tv_brand_name);
        packetNameText = (TextView) findViewById(R.id.tv_packet_name);
        awardNameMiddleText = (TextView) findViewById(R.id.tv_award_name_middle);
        otherAwardText = (TextView) findViewById(R.id.tv_other_jiangli);
        replyAwardText = (TextView) findViewById(R.id.tv_reply_jiangli);
        expireText = (TextView) findViewById(R.id.tv_expire);
        goToAccountLayout = (LinearLayout) findViewById(R.id.tv_go_to_account);
        moneyText = (TextView) findViewById(R.id.tv_money);
        banner = (BannerViewPager) findViewById(R.id.banner);
        indicator = (NormalIndicator) findViewById(R.id.indicator_item_headline);
        detail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        // Draws the middle award name bold through the paint rather than through a typeface.
        awardNameMiddleText.getPaint().setFakeBoldText(true);
        // Default for the non-story layouts; the story branch below overrides it to 0 so that the
        // banner is seen instead of the cover.
        backgroundImage.setAlpha(1f);
        // Story layout: a non-empty story_items list puts MoveGroupView in mode 2 and makes the
        // top area three quarters of the width, e.g. 1080 px wide gives 810 px.
        if (detail.getStory_items() != null && detail.getStory_items().size() > 0) {
            moveGroupView.bindView(bodyLayout, 2, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
            layoutParams.height = (int) (screenWidth * 0.75);
            topBodyLayout.setLayoutParams(layoutParams);
            brandNameImage.setVisibility(View.VISIBLE);
            // Needs detail and screenWidth already set, and only runs here because it reads
            // story_items.get(0) for story type 1.
            adjustBannerLayout();
            brandNameLayout.setVisibility(View.GONE);
            // Half-transparent bottom body and looping banner match the panel's open state, the
            // same values that the listener's open() sets.
            bottomBodyLayout.setAlpha(0.5f);
            banner.startLoop();
            backgroundImage.setAlpha(0);
            // In story mode, a tap on the dimmed bottom body closes the panel; when it is already
            // closed the tap does nothing.
            bottomBodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moveGroupView.isOpen()) {
                        moveGroupView.close();
                    }
                }
            });
        } else {
            brandNameImage.setVisibility(View.GONE);
            // Without story items, custom_cover 0 selects mode 0 with a negative offset of 30% of
            // the width, e.g. -324 px on a 1080 px screen; any other value selects mode 1 with no
            // offset. Both give a top area of 45% of the width (486 px).
            if (detail.getCustom_cover() == 0) {
                brandNameLayout.setVisibility(View.GONE);
                moveGroupView.bindView(bodyLayout, 0, -(int) (DensityUtils.getScreenWidth(ActivityUtils.getCurrentActivity()) * 0.3));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(layoutParams);
            } else {
                moveGroupView.bindView(bodyLayout, 1, 0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(layoutParams);
            }
        }
        if (StringUtils.isEmpty(detail.getAward_desc())) {
            awardDescText.setVisibility(View.GONE);
        } else {
            awardDescText.setVisibility(View.VISIBLE);
            awardDescText.setText(detail.getAward_desc());
        }
        if (StringUtils.isEmpty(detail.getBrand_logo())) {
            loggerImage.setVisibility(View.GONE);
        } else {
            loggerImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(detail.getBrand_logo()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 3.0f), 0))).into(loggerImage);
        }
        if (StringUtils.isEmpty(detail.getStory_desc())) {
            // INVISIBLE rather than GONE, so the empty long text still takes its space in the
            // layout.
            storyDescText.setVisibility(View.INVISIBLE);//长文案
        } else {
            storyDescText.setVisibility(View.VISIBLE);//长文案
            storyDescText.setText(detail.getStory_desc());
        }
        if (StringUtils.isEmpty(detail.getBrand_name())) {
            // Falls back to the app name when the packet has no brand name.
            brandNameText.setText(getResources().getString(R.string.app_name));//品牌名字
        } else {
            brandNameText.setText(detail.getBrand_name());//品牌名字
        }
        if (StringUtils.isEmpty(detail.getStory_title())) {
            storyTitleText.setVisibility(View.GONE);
        } else {
            storyTitleText.setVisibility(View.VISIBLE);
            storyTitleText.setText(detail.getStory_title());
        }
        brandDescText.setText(detail.getBrand_desc());
        packetNameText.setText(detail.getPacketName());
        packetNameText.getPaint().setFakeBoldText(true);
        // The three award states are checked in order: status 7 wins first, then a non-empty
        // award_empty_notice, and only otherwise is the amount shown.
        if (detail.getStatus() == 7) {
            moneyText.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            // Without LinkMovementMethod the ClickableSpan below would draw but never receive
            // taps.
            expireText.setMovementMethod(LinkMovementMethod.getInstance());
            expireText.setText(new SpanUtils()
                    .append("该红包已过期。如已领取，\n可在“")
                    .append("红包记录").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // The context comes from the static helper, because inside the
                            // anonymous span this refers to the span; the list is opened with type
                            // 0, as the go-to-account button does.
                            Intent intent = new Intent(getActivityContext(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                            intent.putExtra("type", 0);
                            ActivityUtils.getCurrentActivity().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Colours the link text and removes the underline that ClickableSpan
                            // draws by default.
                            ds.setColor(Color.parseColor("#507DAF"));
                            ds.setUnderlineText(false);
                        }
                    }).append("”中查看。").create());
        } else if (!StringUtils.isEmpty(detail.getAward_empty_notice())) {
            moneyText.setVisibility(View.GONE);
            awardNameMiddleText.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            expireText.setText(detail.getAward_empty_notice());
        } else {
            // Normal case: the account button is shown, and each award line appears only when its
            // text is non-empty.
            expireText.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(detail.getAward_name())) {
                moneyText.setVisibility(View.GONE);
            } else {
                moneyText.setVisibility(View.VISIBLE);
                // Shows the amount in bold, followed by its unit at font size 13 in a single span
                // string.
                moneyText.setText(new SpanUtils().append(detail.getAward_name()).setBold().append(detail.getAward_name_unit()).setFontSize(13, true).create());
            }
            if (StringUtils.isEmpty(detail.getAward_sub_name())) {
                otherAwardText.setVisibility(View.GONE);
            } else {
                otherAwardText.setVisibility(View.VISIBLE);
                otherAwardText.setText(detail.getAward_sub_name());
            }
            if (StringUtils.isEmpty(detail.getAward_name_middle())) {
                awardNameMiddleText.setVisibility(View.GONE);
            } else {
                awardNameMiddleText.setVisibility(View.VISIBLE);
                awardNameMiddleText.setText(detail.getAward_name_middle());
            }
        }

        if (!StringUtils.isEmpty(detail.getFoot())) {
            replyAwardText.setVisibility(View.VISIBLE);
            replyAwardText.setText(detail.getFoot());
        } else {
            replyAwardText.setVisibility(View.GONE);
        }
        // The history row is shown only when a link exists; its click handler opens that same
        // link.
        if (!StringUtils.isEmpty(detail.getLink())) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }

        // Progress runs as a cross-fade. An alpha of 0.3 gives the background and brand strip 0.3
        // and the banner and indicator 0.7.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void onMoveStart() {
                bottomBodyLayout.setAlpha(1f);
            }

            @Override
            public void onProgress(float alphaFloat) {
                backgroundImage.setAlpha(alphaFloat);
                banner.setAlpha(1 - alphaFloat);
                indicator.setAlpha(1 - alphaFloat);
                brandNameLayout.setAlpha(alphaFloat);
            }

            // When closed, the brand strip is shown so that tapping it can reopen the panel; the
            // banner stops looping while hidden.
            @Override
            public void close() {
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomBodyLayout.setAlpha(1f);
                banner.stopLoop();
            }

            @Override
            public void open() {
                brandNameLayout.setVisibility(View.GONE);
                bottomBodyLayout.setAlpha(0.5f);
                banner.startLoop();
            }
        });
        // The cover is loaded as a raw bitmap so that AlignedImageView can apply matrix scaling
        // anchored to the bottom edge once the image arrives.
        Glide.with(mContext).asBitmap().load(detail.getCover()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                backgroundImage.setImageBitmap(bitmap);
                backgroundImage.setScaleType(ImageView.ScaleType.MATRIX);
                backgroundImage.setAlignType(AlignedImageView.AlignType.BOTTOM);
            }
        });
        shareImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        goToAccountLayout.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        // Nothing is fetched; the screen is complete from the intent data, so this only removes
        // the loading view shown at the start of init.
        getData();
    }

    private void getData() {
        mLoadingView.dismissLoadingView();
    }

    /**
     * Story type 2 stretches the banner to full height, type 1 uses a fixed band, and other types
     * keep the layout as it is; the banner is created for every type.
     */
    private void adjustBannerLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        if (detail.getStory_type() == 2) {
            layoutParams.topMargin = 0;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            banner.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorParams);

            RelativeLayout.LayoutParams storyDescParams = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            // With a link (history row shown) the long text sits higher: on a 1080 px screen the
            // bottom margin is 108 px instead of 60 px.
            if (StringUtils.isEmpty(detail.getLink())) {
                storyDescParams.bottomMargin = (int) (screenWidth * 0.056f);
            } else {
                storyDescParams.bottomMargin = (int) (screenWidth * 0.1f);
            }
            storyDescText.setLayoutParams(storyDescParams);
        }
        if (detail.getStory_type() == 1) {
            RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorParams);

            // On a 1080 px screen the band starts 205 px down and is 373 px high.
            layoutParams.topMargin = (int) (screenWidth * 0.19f);
            layoutParams.height = (int) (screenWidth * 0.346f);
            banner.setLayoutParams(layoutParams);
            // A blurred copy of the first story image (radius 25, sampling 8) fills blueImage
            // behind the band.
            Glide.with(mContext).load(detail.getStory_items().get(0).url).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8))).into(blueImage);

            RelativeLayout.LayoutParams storyDescParams = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            storyDescParams.bottomMargin = (int) (screenWidth * 0.1f);
            storyDescText.setLayoutParams(storyDescParams);
        }
        // Keeps every page alive off screen, so looping never reloads images.
        banner.setOffscreenPageLimit(detail.getStory_items().size());
        // Casts mContext to BaseActivity for its lifecycle, so the banner follows this activity;
        // each page is bound by loadBannerItem.
        banner.create(((BaseActivity) mContext).getLifecycle(), detail.getStory_items(), R.layout.red_packet_history_item, this::loadBannerItem).setIndicator(indicator);
        // A single item needs no page dots.
        if (detail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the URL by position from detail's list rather than from item; both refer to the same
     * entry.
     */
    private void loadBannerItem(View itemView, EnvelopeDetail.MyImage item, int position) {
        ImageView imageView = itemView.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(detail.getStory_items().get(position).url).into(imageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // The share icon opens the login screen when nobody is logged in, and the wallet
                // detail screen otherwise.
                Intent intent;
                if (!UserManager.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);

                break;
            case R.id.tv_go_to_account:
                Intent recordIntent = new Intent(mContext, RedPacketListActivity.class);
                recordIntent.putExtra("type", 0);
                ActivityUtils.getCurrentActivity().startActivity(recordIntent);
                break;
            case R.id.rl_brand_name:
                // Tapping the brand strip, visible only while the panel is closed, opens it again.
                moveGroupView.open();
                break;
            case R.id.rl_history:
                UrlRouter.openUrl(mContext, detail.getLink(), true);
                break;
            default:
                break;
        }
    }

    /**
     * AutoSize adaptation hooks: returning false selects the screen height as the basis.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Static accessor so that anonymous inner classes, such as the expired-link span, can reach
     * this activity's mContext.
     */
    public static Context getActivityContext(RewardRedPackDetailActivity activity) {
        return activity.mContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notifies the caller once with an empty string and clears the static reference, so it is
        // neither called twice nor kept after this screen is gone.
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }
}
