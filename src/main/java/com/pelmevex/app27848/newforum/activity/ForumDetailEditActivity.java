/*
 * Lets the user edit an existing forum item's HTML content in a rich editor and hands the edited
 * item back to whoever opened the screen. navToActivity puts the item in the intent and stores the
 * caller's callback in the static mCallBack. init reads the item back, loads the editor page from
 * the shared publish config and fills in the item's content once the page has loaded. It also
 * preselects the reward step whose cash matches the item's reward_cash. Text changes are written
 * straight into the item, and the finish button copies the editor's HTML into it, delivers it once
 * through mCallBack and closes the screen.
 */
package com.pelmevex.app27848.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.SelectContactsActivity;
import com.pelmevex.app27848.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app27848.activity.Setting.SettingRewardActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app27848.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app27848.newforum.widget.PostDetailBottomTextNav;
import com.pelmevex.app27848.newforum.widget.RewardDialog;
import com.pelmevex.app27848.newforum.widget.RichEditor;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.RewardStepBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

import lib.base.common.callback.data.DataCallback;
import shared.base.core.widget.dialog.ConfirmDialog;
import com.wangjing.utilslibrary.Logger;
import lib.ui.kit.keyboard.KeyboardHelper;

import java.util.List;

public class ForumDetailEditActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_go)
    public ImageView ivGo;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_finish)
    public TextView tvFinish;
    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;
    @BindView(R.id.editor)
    public RichEditor mEditor;
    @BindView(R.id.iv_biaoqing)
    public ImageView ivBiaoqing;
    @BindView(R.id.iv_at)
    public ImageView ivAt;
    @BindView(R.id.iv_huati)
    public ImageView ivHuati;
    @BindView(R.id.iv_dashang_tip)
    public ImageView ivDashangTip;
    @BindView(R.id.tv_dashang_permission)
    public TextView tvDashangPermission;
    @BindView(R.id.rl_go_to_dashang)
    public RLinearLayout rlGoToDashang;
    @BindView(R.id.choose_pic)
    public ChooseImagesWithDragRecycleView choosePic;
    @BindView(R.id.ll_bottom_nav)
    public PostDetailBottomTextNav llBottomNav;
    /**
     * Step shown in tvDashangPermission: set in init from reward_cash and replaced whenever a step
     * is picked in the reward dialog.
     */
    private RewardStepBean currentRewardBean;
    private String content;//发表内容
    /**
     * The very list held by the shared publish config, so the isSelect flags rewritten in init
     * change that config's step objects too.
     */
    private List<RewardStepBean> reward_step;
    /**
     * The item's reward amount when the screen opened, compared with each step's cash by string
     * equality.
     */
    private String reward_cash;
    private RewardDialog rewardDialog;

    private ForumItemEntity forumItemEntity;
    /**
     * Static so the caller's callback survives the trip through startActivity; each navToActivity
     * call overwrites it, and the finish button clears it after delivery.
     */
    public static DataCallback<ForumItemEntity> mCallBack;

    /**
     * The item travels as an intent extra and init reads it back; edits reach the caller only
     * through mCallBack, not through the object passed in.
     */
    public static void navToActivity(Context context, ForumItemEntity forumItemEntity, DataCallback<ForumItemEntity> postEntityDataCallback) {
        Intent intent = new Intent(context, ForumDetailEditActivity.class);
        intent.putExtra("forumItemEntity", forumItemEntity);
        mCallBack = postEntityDataCallback;
        context.startActivity(intent);
    }

    private PublishInitConfig publishInitConfig;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_detail_edit);
        ButterKnife.bind(this);
        // The cast assumes navToActivity started this screen; reward_cash and content are read
        // from this item right after, so it must not be null.
        forumItemEntity = ((ForumItemEntity) getIntent().getSerializableExtra("forumItemEntity"));
        publishInitConfig = ForumPublishDataManager.getInstance().publishInitConfig;
        reward_cash = forumItemEntity.reward_cash;

        // 设置软键盘监听
        KeyboardHelper.registerSoftInputChangedListener(this, new KeyboardHelper.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {

                // Only a keyboard that opens (height above zero) hides the emoji panel; a closing
                // keyboard leaves the panel as it is.
                if (height > 0) {
                    llBottomNav.showEmoje(false);
                }


            }
        });
        mEditor.setNeedTouchEvent(true);
        // The item's HTML is applied from this load callback, which is registered before
        // loadEditUrl below starts loading the page.
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                String html = forumItemEntity.content;
                mEditor.setHtml(html);

                mEditor.focusEditor();

            }
        });


        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Each change is written straight into the item, so it holds the latest HTML and
                // plain text even before finish is tapped.
                forumItemEntity.content = text;

            }

            @Override
            public void onTextChangeWithoutHtml(String s) {
                forumItemEntity.contentWithOutHtml = s;

            }

            @Override
            public void onTextNumber(int count) {
                // Shows the count the editor reports with a suffix, e.g. 12 becomes "12字".
                tvTitle.setText(count + "字");
            }
        });

        // The page URL comes from edit_url in the same shared config read earlier in init.
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        Logger.d("加载url************************" + ForumPublishDataManager.getInstance().publishInitConfig.edit_url);

        //先设置图片最大数量
        choosePic.dealWithData(forumItemEntity, 10);
        // Ties the bottom nav to this editor and config; the keyboard listener and the emoji
        // button both act on this nav.
        llBottomNav.bindWithEditor(this, mEditor, publishInitConfig);


        reward_step = publishInitConfig.reward_step;
        //显示隐藏打赏
        if (publishInitConfig.reward_open == 1) {
            // Only a reward_open of exactly 1 shows the reward row; any other value hides it.
            rlGoToDashang.setVisibility(View.VISIBLE);
        } else {
            rlGoToDashang.setVisibility(View.GONE);
        }
        // Every flag is cleared first, so only steps whose cash equals the item's reward_cash end
        // up selected. If several match, all are flagged and the last becomes currentRewardBean.
        for (RewardStepBean rewardStepBean : reward_step) {
            rewardStepBean.isSelect = false;
        }

        for (RewardStepBean rewardStepBean : reward_step) {
            if (reward_cash.equals(rewardStepBean.cash)) {
                rewardStepBean.isSelect = true;
                currentRewardBean = rewardStepBean;
            }
        }
        tvDashangPermission.setText(currentRewardBean.title);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in init so the keyboard listener does not outlive the
        // activity.
        KeyboardHelper.unregisterSoftInputChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * One handler serves all listed ids and dispatches on the view id; rl_go_to_dashang is listed
     * but its case does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_go, R.id.iv_biaoqing, R.id.iv_at, R.id.iv_huati, R.id.iv_dashang_tip, R.id.tv_dashang_permission, R.id.rl_go_to_dashang, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mEditor.undo();
                break;
            case R.id.iv_go:
                mEditor.redo();
                break;
            case R.id.iv_biaoqing:
                llBottomNav.showOrHideExpresssView();
                break;
            case R.id.iv_at:
                SelectContactsActivity.navToActivityFromForum(this, new DataCallback<ContactsDetailEntity>() {
                    @Override
                    public void getData(ContactsDetailEntity contactsEntity) {
                        String name = mContext.getString(R.string.app_name_pinyin);
                        // The contact's user id, turned into a string, and nickname are passed to
                        // the editor's insertAt as a mention.
                        mEditor.insertAt(contactsEntity.getUser_id() + "", contactsEntity.getNickname());

                    }
                });
                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new DataCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity entity) {
                        // The chosen topic's direct value and title are handed to the editor as a
                        // topic insert.
                        mEditor.insertTopic(entity.getDirect(), entity.getTitle());
                    }
                });
                break;
            case R.id.iv_dashang_tip:
                // Confirm closes the dialog and opens SettingRewardActivity; cancel only closes
                // it.
                final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.showInfo("用户必须打赏后才能看到本段内容", "设置求打赏文案", "好的");
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        SettingRewardActivity.navToActivity(mContext);
                    }
                });
                break;
            case R.id.tv_dashang_permission:
                // With rewards off, only a one-button dialog showing reward_err_txt appears and no
                // reward dialog is built.
                boolean reward_open = ForumPublishDataManager.getInstance().publishInitConfig.reward_open == 1;
                if (!reward_open) {
                    final ConfirmDialog customOneBtnDialog = new ConfirmDialog(mContext);
                    customOneBtnDialog.showInfo("", ForumPublishDataManager.getInstance().publishInitConfig.reward_err_txt, "知道了");
                    customOneBtnDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customOneBtnDialog.dismiss();

                        }
                    });
                    return;
                }
                // A fresh RewardDialog is built on each tap over the same reward_step list.
                rewardDialog = new RewardDialog(ForumDetailEditActivity.this);
                // A chosen step updates the label, currentRewardBean and the entity's reward_cash
                // together.
                rewardDialog.setData(reward_step, new DataCallback<RewardStepBean>() {
                    @Override
                    public void getData(RewardStepBean rewardBean) {
                        currentRewardBean = rewardBean;
                        tvDashangPermission.setText(currentRewardBean.title);
                        forumItemEntity.setReward_cash(rewardBean.cash);
                    }
                });
                rewardDialog.show();
                break;
            case R.id.rl_go_to_dashang:
                break;
            case R.id.tv_finish:
                // The keyboard is hidden first; if mCallBack is null, whether already delivered or
                // never set, nothing more happens and the screen stays open.
                KeyboardHelper.hideKeyboard(this);
                if (mCallBack != null) {
                    // Reads the editor's HTML once more, so the item handed back matches the
                    // editor at this moment.
                    forumItemEntity.content = mEditor.getHtml() ;
                    Logger.d("mEditor.getHtml()" + mEditor.getHtml());
                    mCallBack.getData(forumItemEntity);
                    // Clearing the static callback before leaving means this screen delivers at
                    // most once and no longer holds the caller's callback.
                    mCallBack = null;
                    onBackPressed();
                }
                break;
            default:
                break;

        }
    }


}
