/*
 * Shows a paged list for the user id passed in the "uid" extra, plus a bottom bar that appears
 * only when that id is not the logged-in user's. init inflates the layout and binds the views,
 * then setupViews registers this activity on the app bus, sizes the pager, attaches the adapter
 * and tab strip, and wires the click handlers. Each page change is posted on the bus as a
 * PageSelectedEvent, and AppConfig events received from the bus fill the bottom bar and store the
 * link that tv_right opens. The bus registration made in setupViews is undone in onDestroy.
 */
package com.pelmevex.app27848.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.fragment.adapter.GiftListPagerAdapter;
import com.pelmevex.app27848.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;

import common.base.app.event.popularity.AppConfig;
import common.base.app.event.popularity.PageSelectedEvent;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.util.UserManager;
import com.wangjing.utilslibrary.DensityUtils;
import common.kit.util.StringUtils;

/**
 *人气列表
 */

public class PopularityListActivity extends BaseActivity {



    @BindView(R.id.tabLayout)
    public PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    public ViewPager vp_content;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.rl_bottom_layout)
    public RelativeLayout rl_bottom_layout;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.img_head)
    public ImageView img_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.ll_go_support)
    public LinearLayout ll_go_support;
    @BindView(R.id.imv_vip)
    public ImageView imv_vip;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.tv_nologin_text)
    public TextView tv_nologin_text;
    private GiftListPagerAdapter giftListAdapter;
    /**
     * Set only in onEvent; until an AppConfig event has arrived, tv_right has nothing to open.
     */
    private String webUrl;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_popularity_list);
        // Binding must follow setContentView so the ids resolve, and must precede setupViews,
        // which uses the bound fields straight away.
        ButterKnife.bind(this);
        setSlideBack();
        setupViews();
    }

    private void setupViews() {
        // The check keeps the same subscriber from being registered on the bus a second time.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // A missing extra gives 0, which is then compared with the logged-in uid like any other
        // id.
        int uid = getIntent().getIntExtra("uid", 0);

        FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) vp_content.getLayoutParams();
        // For your own list the bar is hidden and the pager fills the screen; otherwise the pager
        // gets a 66 dp bottom margin (198 px at density 3) so its content ends above the bar. The
        // layout params are changed in place.
        if(uid==UserManager.getInstance().getUid()){
            rl_bottom_layout.setVisibility(View.GONE);
            contentLayoutParams.bottomMargin = 0;
        }else{
            rl_bottom_layout.setVisibility(View.VISIBLE);
            contentLayoutParams.bottomMargin = DensityUtils.dp2px(this,66.0F);
        }
        // The uid is handed to the adapter so its pages show that user's lists.
        giftListAdapter = new GiftListPagerAdapter(getSupportFragmentManager(),uid);
        vp_content.setAdapter(giftListAdapter);
        // The adapter is set before the tab strip is attached, because the strip reads its tabs
        // from the pager's adapter.
        tabLayout.setViewPager(vp_content);

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Broadcasts only the selected page index; whatever subscribes to
                // PageSelectedEvent reacts to it.
                MyApplication.getBus().post(new PageSelectedEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ll_go_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A logged-out user is sent to login and this screen stays open. A logged-in user
                // closes it with RESULT_OK, which tells the caller to continue from there.
                if(!UserManager.getInstance().isLogin()){
                    Intent intent = new Intent(PopularityListActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else{
                    setResult(RESULT_OK);
                    finish();
                }


            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty until onEvent has stored a link, in which case the tap does nothing.
                if(!StringUtils.isEmpty(webUrl)){
                    Intent intent1 = new Intent(PopularityListActivity.this, SystemWebviewActivity.class);
                    intent1.putExtra("url",webUrl);
                    startActivity(intent1);
                }

            }
        });


    }

    /**
     * Bus subscriber that is reached only while the activity is registered. It switches the bottom
     * bar between a login prompt and the current user's own entry.
     */
    public void onEvent(AppConfig event) {
        if(!UserManager.getInstance().isLogin()){
            tv_num.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            imv_vip.setVisibility(View.GONE);
            // Logged out: the event content is shown as the prompt text, next to a placeholder
            // avatar.
            tv_nologin_text.setVisibility(View.VISIBLE);
            tv_nologin_text.setText(event.getContent());

            ImageLoader.INSTANCE.loadResource(img_head,R.mipmap.image_no_login);
            webUrl = event.getUrl();

        }else{
            tv_num.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            imv_vip.setVisibility(View.VISIBLE);
            tv_nologin_text.setVisibility(View.GONE);

            tv_num.setText(event.getNum());
            // The string concatenation always passes a String, so a null avatar becomes the text
            // "null".
            ImageLoader.INSTANCE.loadImage(img_head,""+event.getAvatar());
            tv_content.setText(event.getContent());
            // The name is a fixed label, not the user's name.
            tv_name.setText("我");
            // Overrides the VISIBLE set above, so the VIP badge shows only when the status is
            // exactly 1.
            if (event.getVipStatus() == 1) {
                imv_vip.setVisibility(View.VISIBLE);
            } else {
                imv_vip.setVisibility(View.GONE);
            }
            // Both branches store the link, so tv_right works whether or not the user is logged
            // in.
            webUrl = event.getUrl();
        }


    }

    @Override
    public void onBackPressed() {
        // Closes without setResult, so the caller receives the default RESULT_CANCELED.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setupViews, so the bus no longer delivers events to this
        // destroyed activity.
        MyApplication.getBus().unregister(this);
    }


}
