/*
 * Lets a user compose a forum post made of a header (title and category tags) above a reorderable
 * list of content items, and keeps all of it in one PublishForumPageData object. The static navTo
 * methods put a ForumPublishPageParmer into the intent with an entry mode: 4 starts a new post in
 * a given forum, 3 edits an existing thread, and 2 resumes a saved draft. init() reads that mode,
 * builds or fetches the page data, fetches the PublishInitConfig for the target forum, stores it
 * in the ForumPublishDataManager singleton and then calls updateUi(). Toolbar taps open other
 * screens whose callbacks write back into the page data and call updateUi() again. A back press
 * goes through checkInputPublishContent(), which may offer to save a draft to SongStore before the
 * page closes.
 */
package com.pelmevex.app27848.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app27848.activity.My.SelectContactsActivity;
import com.pelmevex.app27848.activity.Pai.PaiPublishChoosePoiActivity;
import com.pelmevex.app27848.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app27848.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app27848.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app27848.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app27848.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app27848.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.dbhelper.model.TypesBean;

import lib.base.core.api.ForumService;
import lib.base.common.callback.data.DataCallback;
import com.pelmevex.app27848.util.AppSettings;
import lib.base.core.db.SongStore;
import lib.base.core.net.rx.ResultTransformer;
import lib.base.core.net.rx.ApiObserver;
import lib.base.core.net.rx.SchedulerTransformer;
import lib.app.core.event.forum.SelectForumEvent;
import lib.ui.kit.keyboard.KeyboardHelper;
import com.pelmevex.app27848.util.UserManager;
import common.core.util.ActivityUtils;
import com.wangjing.utilslibrary.Logger;
import common.kit.util.StringUtils;
import common.kit.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Page for writing a forum post. The page data is always loaded asynchronously in init() and the
 * list is built in updateUi(), so most fields stay null until the first load succeeds.
 */
public class NewForumPublishActivity extends BaseActivity {
    @BindView(R.id.tv_forum_preview)
    public TextView tv_forum_preview;
    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;
    @BindView(R.id.iv_fengmian)
    public ImageView ivFengmian;
    @BindView(R.id.iv_yingyue)
    public ImageView ivYingyue;
    @BindView(R.id.iv_at)
    public ImageView ivAt;
    @BindView(R.id.iv_emoje)
    public ImageView ivEmoje;
    @BindView(R.id.iv_huati)
    public ImageView ivHuati;
    @BindView(R.id.iv_zaiyao)
    public ImageView ivZaiyao;
    @BindView(R.id.iv_dashang)
    public ImageView ivDashang;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_choose_address)
    public TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    public ImageView iv_delete_address;
    @BindView(R.id.tv_choose_watch_limit)
    public TextView tv_choose_watch_limit;
    @BindView(R.id.activity_publish)
    public RelativeLayout activityPublish;
    @BindView(R.id.expression_view)
    public ExpressionView expression_view;
    private RelativeLayout top_tip;
    private TextView zhifu_tip_message;
    private View headerView;
    private EditText et_title;
    private RecyclerView typeRecycleView;
    private View line;
    /**
     * Rebuilt on every updateUi() call in which the chosen forum has theme types, so it always
     * wraps the current type list.
     */
    public TypesBeanAdapter typesBeanAdapter;
    private Custom2btnDialog dialog;
    /**
     * Holds the state of the emoji button's last toggle. The soft keyboard listener hides the
     * panel without touching this flag.
     */
    private boolean isShowExpression = false;

    @BindView(R.id.publish_forum_title)
    public TextView publishForumTitle;

    /**
     * Stays -1 unless the page was opened from a draft. It is passed as the row id to
     * SongStore.insertOrUpdateDraft.
     */
    public Long draftId = -1L;

    /**
     * Inflated from updateUi() only on its first call. et_title, line, typeRecycleView and
     * zhifu_tip_message are null until then, so updateUi must create the header before it touches
     * them.
     */
    private View initHeaderView() {
        // Inflated with a null parent, so the list adapter places the view as a header and gives
        // it its layout params.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        top_tip = headerView.findViewById(R.id.top_tip);
        zhifu_tip_message = headerView.findViewById(R.id.zhifu_tip_message);
        et_title = headerView.findViewById(R.id.et_title);
        typeRecycleView = headerView.findViewById(R.id.rv_biao_qian);
        line = headerView.findViewById(R.id.line);

        // Every edit of the title goes straight into publishForumPageData.title, so the preview,
        // the draft save and the cover picker all read the live text.
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // updateUi() also calls et_title.setText, which fires this watcher and writes the
                // same title back into the page data.
                publishForumPageData.title = s.toString();
            }
        });

        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
        return headerView;
    }

    /**
     * Overridden with an empty body, so this page applies no theme of its own through this hook.
     */
    @Override
    public void setAppTheme() {

    }

    /**
     * The forum name bar stays hidden until updateUi() shows it, so a forum can't be picked before
     * the page data exists.
     */
    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        // Each picked emoji is handed to the list adapter, which updateUi() creates on its first
        // call.
        expression_view.initView(getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon data) {
                Logger.d("" + data.getEmojiStr());
                adapter.addEmojicon(data);
            }
        });

        // When the soft keyboard opens (height > 0), the emoji panel is hidden so the two don't
        // show at once. The listener is removed in finishForumPublishActivity().
        KeyboardHelper.registerSoftInputChangedListener(this, new KeyboardHelper.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    expression_view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Most cases open another screen with a callback. The callback writes the result into
     * publishForumPageData and then calls updateUi() or an adapter method to refresh the page.
     */
    @OnClick({R.id.publish_forum_title, R.id.iv_fengmian, R.id.iv_emoje, R.id.tv_forum_preview, R.id.iv_yingyue, R.id.iv_at, R.id.iv_zaiyao, R.id.iv_delete_address, R.id.iv_huati, R.id.tv_cancel, R.id.tv_choose_address, R.id.tv_choose_watch_limit, R.id.iv_dashang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fengmian:
                //设置封面
                List<CommonAttachEntity> allAttaches = new ArrayList<>();
                // Gathers the attachments of every item in list order, skipping items with a null
                // or empty list, so the cover picker sees all media in the post. Example: items
                // holding 2, 0 and 3 attachments give a list of 5.
                for (ForumItemEntity forumItemEntity : forumItemEntities) {
                    if (forumItemEntity.attaches != null && forumItemEntity.attaches.size() != 0) {
                        allAttaches.addAll(forumItemEntity.attaches);
                    }
                }
                SetCoverActivity.navToActivity(this.mContext, allAttaches, publishForumPageData.title,
                        (attaches, show_type) -> setAttachesAndShowType(attaches, show_type));
                break;
            case R.id.iv_yingyue:
                // The boolean says whether a song is already chosen, judged by a non-empty music
                // url.
                ChooseMusicActivity.Instance.navToActivity(mContext,
                        !StringUtils.isEmpty(publishForumPageData.music.url),
                        publishForumPageData.music,
                        Position.FORUM, music -> setMusic(music));
                break;
            case R.id.iv_at:
                // The keyboard is closed before the contact picker opens. The picked person goes
                // to the adapter only when the list exists.
                hideKeyboard();
                SelectContactsActivity.navToActivityFromForum(this, new DataCallback<ContactsDetailEntity>() {
                    @Override
                    public void getData(ContactsDetailEntity data) {
                        if (adapter != null) {
                            adapter.addAtPerson(data);
                        }
                    }
                });
                break;
            case R.id.iv_zaiyao:
                SummaryActivity.Instance.navToActivity(this.mContext,
                        !StringUtils.isEmpty(publishForumPageData.summary),
                        publishForumPageData.summary,
                        summary -> setSummary(summary));
                break;
            case R.id.iv_delete_address:
                //删除地址
                publishForumPageData.address = "";
                // The coordinates are cleared along with the address. The label goes back to the
                // same placeholder text that updateUi() shows for an empty address.
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new DataCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity data) {
                        adapter.addTopic(data);
                    }
                });
                break;
            case R.id.tv_choose_address:
                // The current coordinates are passed in so the picker can start from the saved
                // location.
                PaiPublishChoosePoiActivity.startWithCallBack(this, publishForumPageData.latitude, publishForumPageData.longitude, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        publishForumPageData.latitude = data.latitude;
                        publishForumPageData.longitude = data.lontitude;
                        tv_choose_address.setText(data.poi_name);
                        // The picker can return the placeholder text itself as the place name. In
                        // that case the address is cleared but the returned coordinates are still
                        // kept.
                        if ("显示位置".equals(data.poi_name)) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            publishForumPageData.address = data.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        Logger.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });
                break;
            case R.id.tv_choose_watch_limit:
                //选取可见范围
                ChooseWatchLimitsActivity.navToActivity(this,
                        publishForumPageData.show_range,
                        showRange -> setShowRange(showRange));
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.publish_forum_title:
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                // The forum picker gets the current forum id. Its choice comes back as a
                // SelectForumEvent on the app bus, which onEvent() handles.
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            case R.id.tv_forum_preview:
                // Preview opens only when judgeIsPublishEnable(2) passes. Otherwise
                // unablePublishTip(2) supplies the toast text.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }
                break;
            case R.id.iv_emoje:
                // Each tap flips the panel. Showing it also closes the keyboard so the panel takes
                // its place.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void hideKeyboard() {
        // Any view attached to this window can supply the token that hideSoftInputFromWindow
        // needs. The recycler view is used here.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

    private boolean isWebviewPublishForum = false;


    /**
     * 检测输入的内容
     */
    private void checkInputPublishContent() {
        try {
            boolean hasInputContent = false;
            // Only items of type 7 count, and only when their content text is non-empty. The
            // title, summary, music and attachments are not checked. Example: a single type-7 item
            // with empty content skips the dialog and closes at once.
            for (ForumItemEntity entity : publishForumPageData.items_data) {
                if (entity.getItemType() == 7) {
                    if (!StringUtils.isEmpty(entity.content)) {
                        hasInputContent = true;
                    }
                    if (entity.getItemType() != 7) {
                        hasInputContent = true;
                    }
                }
            }
            if (hasInputContent) {
                // Confirm saves a draft and cancel discards it. Both buttons then close the page.
                dialog = new Custom2btnDialog(this.mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft),
                        mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the page came from a draft, the old draft row is deleted first and
                        // insertIntoMyDraft() then writes the current state using draftId.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            SongStore.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Discarding a page opened from a draft also deletes that draft.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            SongStore.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });
            } else {
                finishForumPublishActivity();
            }

        } catch (Exception e) {
            // Reached, for example, when the page data never loaded, so publishForumPageData is
            // null. The page then just finishes, without the dialog or the other steps in
            // finishForumPublishActivity().
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }

    /**
     * 关闭发布页面
     */
    private void finishForumPublishActivity() {
        if (dialog != null && dialog.isShowing()) {
            // The dialog is dismissed before finish(), so its window is not left attached to a
            // destroyed activity.
            dialog.dismiss();
        }
        if (isGoToMain) {
            // When this is the only activity left, MainTabActivity is started in a new task so
            // that leaving this page does not close the app.
            if (ActivityUtils.getActivityCount() == 1) {
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        // Removes the keyboard listener that initView() registered.
        KeyboardHelper.unregisterSoftInputChangedListener(this);
        finish();
    }

    private boolean finishActiityByPublishBtn = false;
    /**
     * Read from the intent in init(). Its forumPublishEnterFrom field chooses which loading path
     * runs.
     */
    private ForumPublishPageParmer pageParmer;


    /**
     * Enter mode 4: a new post in forum fid. When the face-auth limit applies, the method returns
     * and nothing opens.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.fid = fid;
        parmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    /**
     * Enter mode 3: the thread id is stored in forumId, not fid, and the page then loads its data
     * with two chained requests.
     */
    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumId = tid;
        parmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }


    /**
     * Enter mode 2: the draft entity carries the saved JSON of the page data and its draft id.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumPublishEnterFrom = 2;
        parmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        // Binding must come before initView(), because initView() uses the bound views.
        ButterKnife.bind(this);
        // Registers for SelectForumEvent on the app bus. onDestroy() unregisters.
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();

        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        // The loading view stays up until updateUi() dismisses it, or until a failed request
        // switches it to the failed state.
        mLoadingView.showLoading(true);
        if (3 == pageParmer.forumPublishEnterFrom) {
            //需要连续发送两笔请求
            HttpClient.getInstance().create(ForumService.class).getEditPostData(0, pageParmer.forumId)
                    .compose(ResultTransformer.create())
                    .flatMap(new Function<PublishForumPageData,
                            Observable<PublishInitConfig>>() {
                        @Override
                        public Observable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                            // The first response is stored before the second request is built, so
                            // onSuccess can read it later. Its target_fid chooses which forum
                            // config is fetched next.
                            publishForumPageData = data;
                            Logger.d("currentthread" + Thread.currentThread());
                            return HttpClient.getInstance().create(ForumService.class).getPublishInitConfig(
                                    data.target_fid,
                                    0)
                                    .compose(ResultTransformer.create());
                        }
                    }).compose(SchedulerTransformer.create()).subscribe(new ApiObserver<PublishInitConfig>() {


                @Override
                public void onFail(Throwable e, int errorCode) {
                    // A failure in either chained request ends here, so the page shows the failed
                    // state with no data.
                    mLoadingView.showFailed(errorCode);
                }

                @Override
                public void onOtherRet(BaseEntity data, int errorCode) {
                    mLoadingView.showFailed(errorCode);
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    // The config is kept in the singleton because updateUi() reads it from there
                    // for the anonymity tip and the show-range entries.
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    // forumItemEntities refers to the same list as items_data, so edits made in
                    // the list also land in the page data that gets saved or previewed.
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updateUi();
                }
            });

        } else if (4 == pageParmer.forumPublishEnterFrom) {
            // A new post starts with one empty type-7 item that has an empty attachment list.
            // insertIntoMyDraft() reads that list's size, and checkInputPublishContent() reads the
            // item's content.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);
            HttpClient.getInstance().create(ForumService.class)
                    .getPublishInitConfig(publishForumPageData.target_fid,
                            0)
                    .compose(SchedulerTransformer.create())
                    .compose(ResultTransformer.create())
                    .subscribe(new ApiObserver<PublishInitConfig>() {


                        @Override
                        public void onFail(Throwable e, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            // Same steps as in the thread-edit path: store the config, alias the
                            // item list, copy the forum name and theme types, then draw.
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updateUi();
                        }
                    });
        } else if (2 == pageParmer.forumPublishEnterFrom) {
            //此处走草稿流程
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            draftId = pageParmer.myDraftEntity.getDraftId();
            HttpClient.getInstance().create(ForumService.class)
                    .getPublishInitConfig(publishForumPageData.target_fid, 0)
                    .compose(SchedulerTransformer.create())
                    .compose(ResultTransformer.create())
                    .subscribe(new ApiObserver<PublishInitConfig>() {


                        @Override
                        public void onFail(Throwable e, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            // Same steps as the other paths. The item list comes from the restored
                            // JSON rather than from a fresh empty item.
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updateUi();
                        }
                    });
        }


    }

    private void insertIntoMyDraft() {
        // Defaults used when no type-7 item exists: empty preview text, show type 0 and an empty
        // cover.
        String showContent = "";
        int showType = 0;
        String showCover = "";

        // 取第一个正文条目作为草稿的展示内容和封面
        for (ForumItemEntity item : publishForumPageData.items_data) {
            if (item.getItemType() == 7) {
                showContent = item.contentWithOutHtml;
                if (item.attaches.size() > 0) {
                    showType = item.attaches.get(0).getType();
                    showCover = item.attaches.get(0).getUrl();
                }
                break;
            }
        }
        // draftId is -1 for a page that was not opened from a draft. The page data goes in whole
        // as JSON, which is what the draft path in init() parses back.
        long resultId = SongStore.insertOrUpdateDraft(draftId, publishForumPageData.target_id, String.valueOf(UserManager.getInstance().getUid()), publishForumPageData.title, showContent,
                0, publishForumPageData.target_fid + "", publishForumPageData.forum_name, showType, showCover, JSON.toJSONString(publishForumPageData), 2);
        Logger.d("插入返回的resultId" + resultId);
    }

    private void setSummary(String summary) {
        this.publishForumPageData.summary = summary;
        updateUi();
    }

    private void setMusic(SongEntity music) {
        // Only the song's file url is copied into the page data. updateUi() then switches the
        // music icon based on whether that url is empty.
        this.publishForumPageData.music.url = music.getFileUrl();
        updateUi();
    }

    /**
     * Called on the bus when a forum is picked. The event values are applied first, and the show
     * range is reset to "0" because the ranges come from the new forum's config.
     */
    public void onEvent(SelectForumEvent data) {
        try {
            // If the id is not a number, Integer.valueOf throws before any field changes. The
            // catch only prints the trace.
            publishForumPageData.target_fid = Integer.valueOf(data.getFid());
            publishForumPageData.forum_name = data.getForumName();
            publishForumPageData.themeTypeEntity = data.getThemeType();
            publishForumPageData.show_range = "0";
            HttpClient.getInstance().create(ForumService.class)
                    .getPublishInitConfig(publishForumPageData.target_fid, 0)
                    .compose(SchedulerTransformer.create())
                    .compose(ResultTransformer.create())
                    .subscribe(new ApiObserver<PublishInitConfig>() {

                        @Override
                        public void onFail(Throwable e, int errorCode) {
                            // Even when the config request fails, the page is redrawn with the
                            // forum values taken from the event.
                            updateUi();
                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int errorCode) {
                            updateUi();
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            // The singleton config is replaced with the new forum's config. The
                            // theme types and the forum name are then taken from the server
                            // response over the event values.
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            updateUi();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isGoToMain = false;

    @Override
    public void onDestroy() {
        // Matches the register call in init(), so the bus stops delivering events to this
        // destroyed activity.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * The label is set here and again in updateUi(), and both read getShow_range_Name().
     */
    private void setShowRange(String showRange) {
        publishForumPageData.show_range = showRange;
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        updateUi();
    }

    /**
     * 设置封面
     */
    private void setAttachesAndShowType(List attaches, int show_type) {
        // show_type is what updateUi() checks: -1 shows the plain cover icon, and any other value
        // shows the selected icon.
        publishForumPageData.attaches = attaches;
        publishForumPageData.show_type = show_type;
        updateUi();
    }

    /**
     * Redraws the whole page from publishForumPageData. On the first call it creates the adapter
     * on forumItemEntities, adds the inflated header and attaches an ItemTouchHelper so items can
     * be dragged, all working on that same list. Later calls only notify the existing adapter,
     * which keeps the list it was given on the first call.
     */
    private void updateUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            headerView = initHeaderView();
            adapter.addHeaderView(headerView);
            ItemTouchHelper.Callback callback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Range "3" shows the anonymity tip from the stored config. For the config's range entry
        // of type "3" with a non-empty need_cash, it appends a comma, the anonymous label and that
        // amount. Example: need_cash "5" appends ",", the label and "5" after the tip.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            zhifu_tip_message.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
            for (ShowRangeBean showRangeBean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (showRangeBean.type.equals("3")) {
                    if (!StringUtils.isEmpty(showRangeBean.need_cash)) {
                        String money = "," + ConfigHelper.getAnonymous(mContext) + showRangeBean.need_cash;
                        zhifu_tip_message.append(money);
                    }
                }
            }
        } else {
            zhifu_tip_message.setVisibility(View.GONE);
        }

        publishForumTitle.setText(publishForumPageData.forum_name);
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        // Each toolbar icon switches between its normal and selected image depending on whether
        // that field is set.
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }

        // Setting the text fires the title watcher, which writes the same value back into the page
        // data.
        et_title.setText(publishForumPageData.title);
        // With no theme types, the divider line is hidden and the tag row keeps whatever adapter
        // it had before.
        if (publishForumPageData.themeTypeEntity == null || publishForumPageData.themeTypeEntity.getTypes() == null) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                // Marks the type whose id equals the saved target_sid, so a draft or an edited
                // thread shows its category already chosen.
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }

            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Tapping a tag stores its id in target_sid. The adapter and layout manager are
            // created again on each call.
            typeRecycleView.setAdapter(typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer data) {
                    publishForumPageData.target_sid = data;
                }
            }));
        }

        // The title hint follows the app setting: a value of 1 shows the hint for a required
        // title, and any other value shows the other hint.
        if (AppSettings.getInstance().getTitleRequired() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }


    /**
     * The one state object that every path reads and writes: loading, the toolbar callbacks,
     * preview, draft save and updateUi(). It stays null until a loading path in init() sets it.
     */
    private PublishForumPageData publishForumPageData;
    private ForumPublishAdapter adapter;
    /**
     * Points at publishForumPageData.items_data. The adapter and the drag callback hold the list
     * given to them when updateUi() first ran.
     */
    private List<ForumItemEntity> forumItemEntities;
}
