/*
 * Runs the screen where a user writes a new forum post or edits an existing one. The body lives in
 * a WebView-based RichEditor, and the screen also handles the title, board and theme type, file
 * attachments and an optional vote item. Each static nav method packs a ForumPublishPageParmer
 * into the intent. init reads it, and getData then builds or fetches a PublishForumPageData and a
 * PublishInitConfig before calling dealWithH5. dealWithH5 wires the editor and bottom nav and
 * loads the editor page, whose initial-load callback fills in content and calls updataUi. The
 * editor, title, type, vote and file callbacks all change the shared publishForumPageData and call
 * updateOrInsertMyDraft to save it. Nothing is saved until updataUi has finished its first pass.
 */
package com.pelmevex.app27848.newforum.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.ForumPlateActivity;
import com.pelmevex.app27848.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app27848.activity.My.MyDraftActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.entity.forum.Data;
import com.pelmevex.app27848.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app27848.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app27848.newforum.utils.FakeDataManager;
import com.pelmevex.app27848.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app27848.newforum.widget.FileListViewPopup;
import com.pelmevex.app27848.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app27848.newforum.widget.RichEditor;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import lib.app.core.event.forum.SelectForumEvent;
import common.app.core.upload.PublishForumTask;
import lib.app.core.toast.ToastUtil;
import lib.app.core.widget.dialog.SettingApi;
import lib.base.core.api.ForumService;
import lib.base.common.callback.data.DataCallback;
import lib.base.core.db.SongStore;
import lib.base.core.net.rx.ApiObserver;
import lib.base.core.net.rx.ResultTransformer;
import lib.base.core.net.rx.SchedulerTransformer;
import lib.base.core.util.ActionLogger;
import com.pelmevex.app27848.util.AppSettings;
import common.widget.base.listener.click.NoDoubleClickListener;
import lib.ui.kit.keyboard.KeyboardHelper;
import common.core.util.ActivityUtils;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.FastClickHelper;
import lib.utils.common.MainThreadExecutor;
import common.kit.util.StringUtils;
import common.kit.http.HttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registers with the application bus in init and unregisters in onDestroy. Its two onEvent methods
 * receive board selections and file events through that bus.
 */
public class NewForumPublish2Activity extends BaseActivity {
    //编辑器
    @BindView(R.id.rich_webView)
    public RichEditor mEditor;
    /**
     * Divider under the theme-type row, shown by updataUi only when the board has at least one
     * theme type.
     */
    @BindView(R.id.line)
    public View line;
    /**
     * Header above the editor whose top margin follows the editor scroll, so it moves with the web
     * content.
     */
    @BindView(R.id.web_top_view)
    public LinearLayout web_top_view;

    //控件部分
    @BindView(R.id.iv_arrow)
    public ImageView iv_arrow;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.bottom_nav)
    public PostDetailBottomTextNav2 bottomNav;//富文本底部导航栏
    @BindView(R.id.rl_tou_piao)
    public ImageView rl_tou_piao;//投票按钮
    /**
     * Stays true until the end of the first updataUi pass. While it is true, updateOrInsertMyDraft
     * does nothing, so the initial fill of the UI never writes a draft.
     */
    private boolean isFirstLoad = true;
    @BindView(R.id.tv_forum_publish)
    public TextView tvForumPublish;//提交按钮

    @BindView(R.id.et_title)
    public EditText etTitle;//帖子标题
    @BindView(R.id.rv_biao_qian)
    public RecyclerView recyclerView;//主题分类
    @BindView(R.id.tv_warn_message)
    public TextView tvWarnMessage;//发帖提示文案
    @BindView(R.id.tv_text_number)
    public TextView tvTextNumber;//编辑器上的字数
    @BindView(R.id.tv_draft_state)
    public TextView tv_draft_state;//草稿箱状态显示
    @BindView(R.id.tv_draft)
    public TextView tvDraft;//我的草稿按钮
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.top_tip)
    public RelativeLayout topTip;//顶部布局提示
    @BindView(R.id.zhifu_tip_message)
    public TextView zhifuTipMessage;//页面顶部付费提示
    @BindView(R.id.publish_forum_title)
    public TextView publishForumTitle;//选择版块
    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;
    @BindView(R.id.rl_bg)
    public RelativeLayout rl_bg;


    /**
     * Created in init with a fixed prefix plus new Data().getData() as its id. It gets the page
     * data in dealWithH5, one upload task per added file, and startPublish on submit.
     * onEvent(FileEntity) matches file events against its task id.
     */
    public PublishForumTask backgroundPublishTask;
    /**
     * Created lazily by onActivityResult or showFilePopup over publishForumPageData.fujianFiles,
     * so both share the same attachment list.
     */
    public FileListViewPopup fileListView;//附件选择框
    /**
     * Mask view shown while the attachment popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.v_zhe_zhao)
    public View v_zhe_zhao;

    /**
     * Read from the "pageParmer" intent extra. forumPublishEnterFrom selects the load path in
     * getData: 1 is the JS bridge, 2 a draft, 3 editing a post, 4 a board or album entry, 7 a
     * publishId. The draft path can rewrite the value to 3.
     */
    private ForumPublishPageParmer pageParmer;//传入页面的参数

    /**
     * Null until getData fills it. In the edit and publishId paths it is assigned inside flatMap,
     * before the config request is made.
     */
    private PublishForumPageData publishForumPageData;//发帖页面的数据载体

    /**
     * Points at publishForumPageData.items_data and is reassigned after every config load. Item 0
     * is treated as the rich-text body throughout this class, and item 1, when present, as the
     * vote.
     */
    private List<ForumItemEntity> forumItemEntities;//发帖的每一个item数据


    /**
     * Created in initView. While it is showing, a back press only dismisses it.
     */
    private ProgressDialog mProgressDialog;//进度对话框

    private SettingApi mTipsDialog;

    public boolean isFromEdit = false;

    /**
     * -1 means there is no draft row. updateOrInsertMyDraft replaces it with the id returned by
     * saveDraft and resets it to -1 when the row is deleted. finishForumPublishActivity shows the
     * saved-draft toast only when it is above 0.
     */
    public Long draftId = -1L;// 草稿箱的id

    /**
     * Recomputed on every publish tap from whether the top pay/anonymity tip is visible.
     */
    public boolean needPay = false;//是否是支付模式

    /**
     * Pending one-second timer that switches the draft label to saved. Each save disposes the
     * previous timer, so only the last one in a burst of edits fires.
     */
    public Disposable disposable;

    /**
     * Every nav method returns without starting the screen when FaceAuthLimitUtil.isLimited(0) is
     * true. This one uses entry 4 with only a board fid.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 传入fid和ext的跳转
     */
    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        // ext and sid are stored on the page parameters. getData copies sid into both sid and
        // target_sid, so the matching theme type starts selected in updataUi.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        pageParmer.ext = ext;
        pageParmer.sid = sid;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Entry 1 keeps tag and functionName so that finishForumPublishActivity can post a cancel
     * event back to the calling web page.
     */
    public static void navToActivityWithFidFromJs(Context context, int fid, String tag, String functionName) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 1;
        pageParmer.tag = tag;
        pageParmer.functionName = functionName;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 传入tid，编辑帖子
     */
    public static void navToActivityWithTid(Context context, int tid) {
        // Entry 3 stores the post id in forumId, which getData passes to getEditPostData.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 从编辑草稿箱进入界面
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        // Entry 2 carries the draft entity. getData parses its JSON into the page data instead of
        // fetching post content.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 从相册进入发帖
     */
    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> list) {
        // Entry 4 as in the fid-only case, plus a list of picked media. The editor's initial-load
        // callback inserts these files and queues them for upload.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        pageParmer.list = list;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    public static void navToActivityWithPublishId(Context context, int publishId) {
        // Entry 7 fetches the page data by publishId. This entry later disables board switching,
        // draft saving and the word count.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 7;
        pageParmer.publishId = publishId;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    public static void showAlwaysDenyDialog(Context context) {
    }


    /**
     * Runs once page data and config are ready. It registers the editor listeners before
     * loadEditUrl starts the page load, then binds the bottom nav and sets up the vote button.
     */
    public void dealWithH5() {
        //给后台发帖任务设置发帖数据
        backgroundPublishTask.setPublishData(publishForumPageData);
        //跳转发帖时候出现的错误跳转到下一层的提示
        if (!StringUtils.isEmpty(publishForumPageData.error)) {
            showToast(publishForumPageData.error);
        }

        //如果不允许发帖直接提示
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
        }

        // Runs after the editor page loads. In order, it restores item 0's HTML, hides the loading
        // view, inserts album media and then calls updataUi.
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {

            @Override
            public void onAfterInitialLoad(boolean isReady) {
                //加载网页成功后setHTML
                if (forumItemEntities.size() > 0 && !StringUtils.isEmpty(forumItemEntities.get(0).content)) {
                    mEditor.setHtml(forumItemEntities.get(0).content);
                }

                mLoadingView.dismissLoadingView();//把加载圈和失败布局都隐藏，展示编辑器
                mEditor.getText();

                //从相册移回来的
                if (pageParmer.list != null) {
                    // uploadFiles is replaced with the album list, not merged, so reopening the
                    // callback cannot duplicate files.
                    publishForumPageData.uploadFiles.clear();
                    publishForumPageData.uploadFiles.addAll(pageParmer.list);
                    ActionLogger.getInstance().log("发帖页面 选择了图片or视频回调 数量==> " + publishForumPageData.uploadFiles.size());
                    for (FileEntity fileEntity : publishForumPageData.uploadFiles) {
                        // Type 0 images are each inserted as a one-element JSON array with an
                        // empty host and the local path as name. Type 2 videos use the cover image
                        // as both poster and name. Each inserted file is queued on the background
                        // task, and other types are skipped.
                        if (fileEntity.getType() == 0) {
                            //图片
                            JSONArray array = new JSONArray();
                            FileResponse image = new FileResponse();
                            image.w = fileEntity.getWidth();
                            image.h = fileEntity.getHeight();
                            image.host = "";
                            image.name = fileEntity.getPath();
                            array.add(image);
                            mEditor.insertAllImages(array.toJSONString());
                            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                        } else if (fileEntity.getType() == 2) {
                            //视频
                            FileResponse video = new FileResponse();
                            video.w = fileEntity.getWidth();
                            video.h = fileEntity.getHeight();
                            video.host = "";
                            video.poster = fileEntity.getCoverImage();
                            video.name = fileEntity.getCoverImage();
                            String response = JSON.toJSON(video).toString();
                            mEditor.insertVideo(response);
                            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                        }
                    }
                }
                updataUi();//更新 一些ui，无需阻塞
            }
        });
        //webview滚动回调
        mEditor.setScrollChangeCallBack(new RichEditor.OnScrollChangeCallBack() {
            @Override
            public void onScroll(int scrollY) {
                // Sets topMargin to minus the scroll offset. For example, scrollY 120 gives a
                // margin of -120, which moves the header up by the same amount the content
                // scrolled.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) web_top_view.getLayoutParams();
                layoutParams.topMargin = -scrollY;
                web_top_view.setLayoutParams(layoutParams);
            }
        });
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The HTML form of the body is stored on item 0 without saving; only the
                // plain-text callback below triggers a draft save.
                publishForumPageData.items_data.get(0).content = text;
            }

            @Override
            public void onTextChangeWithoutHtml(String text) {
                publishForumPageData.items_data.get(0).contentWithOutHtml = text;
                updateOrInsertMyDraft();
            }

            @Override
            public void onTextNumber(int count) {//编辑器上的数字回调
                // A count of 12 is shown as "12个字 |".
                tvTextNumber.setText(count + "个字 |");
            }
        });
        // Loading edit_url is what eventually fires the initial-load listener registered above.
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);

        //底部导航需要发帖详情界面上的两个数据 因为有草稿箱存在，底部导航需要频繁更新
        bottomNav.setDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        //如果处理了位置特殊话题，那么底部导航也需要更新
        bottomNav.dealWithSpecialTopic(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        //与编辑器需要双向绑定
        bottomNav.bindWithEditor(mEditor);

        // The vote button is visible only when items_data holds more than the body item, meaning a
        // vote exists at index 1.
        bottomNav.setVoteChangeListener(new PostDetailBottomTextNav2.VoteChangeListener() {
            @Override
            public void change(PublishForumPageData publishForumPageData) {
                if (NewForumPublish2Activity.this.publishForumPageData.items_data.size() > 1) {
                    rl_tou_piao.setVisibility(View.VISIBLE);
                } else {
                    rl_tou_piao.setVisibility(View.GONE);
                }
            }
        });
        if (publishForumPageData.items_data.size() > 1) {
            rl_tou_piao.setVisibility(View.VISIBLE);
        } else {
            rl_tou_piao.setVisibility(View.GONE);
        }
        // Opens the vote screen. It edits the existing vote at index 1 when one exists, otherwise
        // it starts a new type 3 item.
        rl_tou_piao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (NewForumPublish2Activity.this.publishForumPageData.items_data.size() > 1) {
                    AddVotingActivity.Instance.navToActivity(mContext, true, true, NewForumPublish2Activity.this.publishForumPageData.items_data.get(1), new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity forumItemEntity) {
                            // A null result means the vote was removed, so index 1 is deleted.
                            // Either way the button, nav, draft and keyboard are then refreshed.
                            if (forumItemEntity == null) {
                                NewForumPublish2Activity.this.publishForumPageData.items_data.remove(1);
                            } else {
                                NewForumPublish2Activity.this.publishForumPageData.items_data.set(1, forumItemEntity);
                            }
                            if (NewForumPublish2Activity.this.publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardHelper.hideKeyboard(NewForumPublish2Activity.this);
                        }
                    });
                } else {
                    // The new vote item is appended. When only the body item exists, it lands at
                    // index 1, where the rest of the class looks for it.
                    ForumItemEntity forumItemEntity = new ForumItemEntity();
                    forumItemEntity.setType(3);
                    AddVotingActivity.Instance.navToActivity(mContext, false, false, forumItemEntity, new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity forumItemEntity) {
                            NewForumPublish2Activity.this.publishForumPageData.items_data.add(forumItemEntity);
                            if (NewForumPublish2Activity.this.publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardHelper.hideKeyboard(NewForumPublish2Activity.this);
                        }

                    });
                }

            }
        });
    }

    public void hideProgressDialog() {
        // Dismissal is posted to the main thread, so this can be called from any thread.
        MainThreadExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound before initView touches them, and pageParmer must be read before
        // initView and getData use forumPublishEnterFrom. The task is created before getData so
        // dealWithH5 can hand it the page data. The loading view stays up until the editor's
        // initial load dismisses it.
        setContentView(R.layout.activity_new_forum_publish2);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        backgroundPublishTask = new PublishForumTask("新版发帖任务Id" + new Data().getData());
        //页面传入的参数
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");

        mLoadingView.showLoading(true);// 展示loadingView
        initView();
        getData();//获取发帖的接口数据
        //重置中心单例的数据
        FakeDataManager.getInstance().resetData();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_forum_publish, R.id.tv_draft, R.id.ll_center_title})
    public void onViewClicked(View view) {
        // Cancel goes through onBackPressed so it shares the dialog and exit handling. The centre
        // title opens board selection according to the entry type.
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_forum_publish:
                dealWithPublishForum();
                break;
            case R.id.tv_draft:
                //我的草稿
                startActivity(new Intent(this, MyDraftActivity.class));
                break;
            case R.id.ll_center_title: {

                //子版块选择
                switch (pageParmer.forumPublishEnterFrom) {
                    case 3: {
                        //编辑帖子
                        if (AppSettings.getInstance().getEditForumSwitch() != 0) {
                            Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                            intent.putExtra("fid", publishForumPageData.target_fid);
                            intent.putExtra("has_classify", 0);
                            startActivity(intent);
                        }
                    }
                    break;
                    case 7: {//不可切换版块

                    }
                    break;
                    // Entries 1, 2 and 4 always open the picker with the current target_fid. The
                    // chosen board comes back as a SelectForumEvent in onEvent.
                    default: {

                        Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                        intent.putExtra("fid", publishForumPageData.target_fid);
                        intent.putExtra("has_classify", 0);
                        startActivity(intent);
                    }
                    break;
                }

            }
            break;
            default:
                break;
        }
    }

    private void finishForumPublishActivity() {
        // When this is the only activity left in the task, the main tab screen is started first,
        // so finishing leaves that screen behind instead of an empty task.
        if (isTaskRoot() && ActivityUtils.getActivityCount() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (pageParmer.forumPublishEnterFrom == 1) {
            //Jsbridge 跳转回去
            MyApplication.getBus().post(new QfH5_JumpPostThread_CancelEvent("" + pageParmer.tag, pageParmer.functionName));
        }
        // A positive id means the last updateOrInsertMyDraft call kept a draft row.
        if (draftId > 0) {
            ToastUtil.show("已保存至草稿箱", 0);
        }
        finish();
    }

    private void initView() {
        //编辑不显示文字数量，展示
        if (pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
            tvTextNumber.setVisibility(View.GONE);
            tv_draft_state.setText("本次编辑不保存草稿");
        } else {
            tvTextNumber.setVisibility(View.VISIBLE);
            tv_draft_state.setText("草稿已保存");
        }

        // Only the edit entry hides the my-drafts button; entry 7 still shows it.
        if (pageParmer.forumPublishEnterFrom == 3) {
            tvDraft.setVisibility(View.GONE);
        } else {
            tvDraft.setVisibility(View.VISIBLE);
        }


        //进度显示控件
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the whole load path for the same entry.
                getData();
            }
        });

        // When the keyboard opens, the expression panel and vote button are hidden. When it
        // closes, the vote button returns after 300 ms, and only if a vote item exists. The null
        // checks cover keyboard changes that happen before the page data has loaded.
        KeyboardHelper.registerSoftInputChangedListener(this, new KeyboardHelper.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    bottomNav.hideExpressionView();
                    bottomNav.keyBoardShow();
                    rl_tou_piao.setVisibility(View.GONE);
                } else {
                    bottomNav.keyBoardHidden();
                    if (publishForumPageData == null || publishForumPageData.items_data == null || publishForumPageData.items_data.size() <= 1) {
                        rl_tou_piao.setVisibility(View.GONE);
                    } else {
                        MainThreadExecutor.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            }
                        }, 300);
                    }
                }
            }


        });

        //进度条显示
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在加载...");
        // Cancelable, so tapping outside also closes it.
        mProgressDialog.setCancelable(true);

        //发帖提示
        setTips();
    }

    private void setTips() {
        // With empty post tips the whole tip row is hidden. Otherwise the text is limited to one
        // line, and the arrow appears only if the full text needed more than one line.
        final String postTips = AppSettings.getInstance().getPostTips();
        if (StringUtils.isEmpty(postTips)) {
            llTop.setVisibility(View.GONE);
            return;
        } else {
            llTop.setVisibility(View.VISIBLE);
            tvWarnMessage.setVisibility(View.VISIBLE);
            tvWarnMessage.setText(postTips);
            // Posted so it runs after layout. Before layout, getLineCount returns 0 and the wrap
            // could not be detected.
            tvWarnMessage.post(new Runnable() {
                @Override
                public void run() {

                    if (tvWarnMessage.getLineCount() > 1) {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.VISIBLE);
                    } else {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.GONE);
                    }
                }
            });
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(postTips);
                }
            });
            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(postTips);
                }
            });
        }
    }

    private void showTipDialog(String postTips) {
        // The full-text dialog opens only when the arrow is showing, that is, when the tip was cut
        // off.
        if (iv_arrow.getVisibility() == View.VISIBLE) {
            showDialog(postTips);
        }
    }

    private void showDialog(String postTips) {
        // A new dialog is built on every call. dealWithPublishForum also uses it for the
        // cannot-publish messages.
        this.mTipsDialog = new SettingApi.Builder(mContext)
                .setLayout(R.layout.dialog_post_tips)
                .setCancelable(true)
                .setText(R.id.tv_content, postTips)
                .setOnClickListener(R.id.tv_ok, "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipsDialog.dismiss();
                    }
                })
                .create();
        mTipsDialog.show();
    }

    /**
     * 把帖子的数据从接口上拿下来
     */
    private void getData() {
        // On success, every branch ends in dealWithH5. Request failures and non-success results
        // show the retry view with the code.
        int forumPublishEnterFrom = pageParmer.forumPublishEnterFrom;
        switch (forumPublishEnterFrom) {
            case 1:
            case 4: {//js发帖或者相册发帖
                // Entries 1 and 4 start from empty page data holding one type 7 rich-text item
                // with an empty attaches list. Only the config is fetched from the network.
                publishForumPageData = new PublishForumPageData();

                //item
                forumItemEntities = publishForumPageData.items_data;
                publishForumPageData.target_type = 0;
                publishForumPageData.target_fid = pageParmer.fid;//页面fid赋值给publish类
                publishForumPageData.ext = pageParmer.ext;
                publishForumPageData.sid = Integer.valueOf(pageParmer.sid);
                // a board's type picked before the composer opened (SelectTypeActivity) starts chosen
                publishForumPageData.target_sid = pageParmer.sid;
                //只放一个富文本编辑器的item
                ForumItemEntity itemEntity = new ForumItemEntity();
                itemEntity.setType(7);

                itemEntity.attaches = new ArrayList<>();
                forumItemEntities.add(itemEntity);

                // The config is requested for the target board fid and the sid from the entry
                // parameters.
                HttpClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, publishForumPageData.sid)
                        .compose(ResultTransformer.create())
                        .compose(SchedulerTransformer.create())
                        .subscribe(new ApiObserver<PublishInitConfig>() {
                            @Override
                            public void onSuccess(PublishInitConfig config) {
                                // Stored on the singleton so that dealWithH5, the bottom nav,
                                // updataUi and the publish checks all read the same config.
                                ForumPublishDataManager.getInstance().publishInitConfig = config;
                                forumItemEntities = publishForumPageData.items_data;
                                publishForumPageData.forum_name = config.forum_name;
                                //as主题分类值：这里获取后，赋值为.themeTypeEntity
                                publishForumPageData.themeTypeEntity = config.forum_type;
                                dealWithH5();
                            }

                            @Override
                            public void onFail(Throwable error, int code) {
                                mLoadingView.showFailed(code);
                            }

                            @Override
                            public void onOtherRet(BaseEntity baseEntity, int code) {
                                mLoadingView.showFailed(code);
                            }

                            @Override
                            public void onAfter() {
                            }
                        });
            }
            break;
            case 3: {//编辑帖子

                // flatMap chains two requests: the post's data first, then the config for the fid
                // and sid that post carries.
                HttpClient.getInstance().create(ForumService.class).getEditPostData(0, pageParmer.forumId)
                        .compose(ResultTransformer.create())
                        .flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                            @Override
                            public Observable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                                NewForumPublish2Activity.this.publishForumPageData = publishForumPageData;
                                // Server attachments become type 4 FileEntity objects with upload
                                // state 2 and their original URL, and are added to fujianFiles.
                                // attach_files is cleared afterwards, so these files exist only in
                                // fujianFiles.
                                if (NewForumPublish2Activity.this.publishForumPageData.attach_files != null) {
                                    for (CommonAttachEntity attachEntity : NewForumPublish2Activity.this.publishForumPageData.attach_files) {
                                        FileEntity entity = new FileEntity();
                                        entity.setFileName(attachEntity.getName());
                                        entity.setType(4);
                                        entity.setUploadState(2);
                                        entity.setOrigin_url(attachEntity.getOrigin_url());
                                        NewForumPublish2Activity.this.publishForumPageData.fujianFiles.add(entity);
                                    }
                                    NewForumPublish2Activity.this.publishForumPageData.attach_files.clear();
                                }
                                Logger.d("currentthread" + Thread.currentThread());
                                return HttpClient.getInstance().create(ForumService.class)
                                        .getPublishInitConfig(publishForumPageData.target_fid, NewForumPublish2Activity.this.publishForumPageData.sid)
                                        .compose(ResultTransformer.create());
                            }
                        }).compose(SchedulerTransformer.create())
                        .subscribe(new ApiObserver<PublishInitConfig>() {
                            @Override
                            public void onSuccess(PublishInitConfig config) {
                                ForumPublishDataManager.getInstance().publishInitConfig = config;
                                forumItemEntities = publishForumPageData.items_data;
                                //as主题分类值：这里获取后，赋值为.themeTypeEntity
                                publishForumPageData.themeTypeEntity = config.forum_type;

                                publishForumPageData.forum_name = config.forum_name;
                                Logger.d("publishForumPageData" + publishForumPageData.forum_name);
                                dealWithH5();
                            }

                            @Override
                            public void onFail(Throwable error, int code) {
                                mLoadingView.showFailed(code);
                            }

                            @Override
                            public void onOtherRet(BaseEntity baseEntity, int code) {
                                mLoadingView.showFailed(code);
                            }

                            @Override
                            public void onAfter() {
                            }
                        });
            }
            break;
            case 2: {//草稿箱跳转
                //以草稿箱的json为准，且不更新
                publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
                // A nonzero target_id means the draft came from editing an existing post. The
                // entry switches to 3, so draft saving and board switching then follow the edit
                // rules.
                if (publishForumPageData.target_id != 0) {
                    pageParmer.forumPublishEnterFrom = 3;
                    pageParmer.forumId = publishForumPageData.target_id;
                }
                // Keeps the draft's row id, so a later saveDraft writes to that row instead of
                // inserting a new one.
                draftId = pageParmer.myDraftEntity.getDraftId();

                HttpClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, publishForumPageData.sid)
                        .compose(SchedulerTransformer.create())
                        .compose(ResultTransformer.create())
                        .subscribe(new ApiObserver<PublishInitConfig>() {
                            @Override
                            public void onSuccess(PublishInitConfig config) {
                                ForumPublishDataManager.getInstance().publishInitConfig = config;
                                forumItemEntities = publishForumPageData.items_data;
                                publishForumPageData.themeTypeEntity = config.forum_type;
                                dealWithH5();
                            }

                            @Override
                            public void onFail(Throwable error, int code) {
                                mLoadingView.showFailed(code);
                            }

                            @Override
                            public void onOtherRet(BaseEntity baseEntity, int code) {
                                mLoadingView.showFailed(code);
                            }

                            @Override
                            public void onAfter() {
                            }
                        });
            }
            break;
            case 7: {
                //绑定ID，全部走网络
                HttpClient.getInstance().create(ForumService.class).getPublishDataById(pageParmer.publishId)
                        .compose(ResultTransformer.create())
                        .flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                            @Override
                            public Observable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                                NewForumPublish2Activity.this.publishForumPageData = publishForumPageData;
                                // The publishId from the entry parameters is stored on the page
                                // data along with the fetched fields.
                                NewForumPublish2Activity.this.publishForumPageData.publish_id = pageParmer.publishId;
                                Logger.d("currentthread" + Thread.currentThread());

                                return HttpClient.getInstance().create(ForumService.class)
                                        .getPublishInitConfig(publishForumPageData.target_fid, NewForumPublish2Activity.this.publishForumPageData.sid)
                                        .compose(ResultTransformer.create());
                            }
                        })
                        .compose(SchedulerTransformer.create())
                        .subscribe(new ApiObserver<PublishInitConfig>() {
                            @Override
                            public void onSuccess(PublishInitConfig config) {
                                ForumPublishDataManager.getInstance().publishInitConfig = config;
                                forumItemEntities = publishForumPageData.items_data;
                                publishForumPageData.themeTypeEntity = config.forum_type;
                                publishForumPageData.forum_name = config.forum_name;
                                Logger.d("publishForumPageData" + publishForumPageData.forum_name);

                                dealWithH5();
                            }

                            @Override
                            public void onFail(Throwable error, int code) {
                                mLoadingView.showFailed(code);
                            }

                            @Override
                            public void onOtherRet(BaseEntity baseEntity, int code) {
                                mLoadingView.showFailed(code);
                            }

                            @Override
                            public void onAfter() {
                            }
                        });
            }
            break;

        }
    }

    /**
     * Called after the editor's first load and again after a board change. It rebuilds the header,
     * title, theme types and tips, then turns on draft saving.
     */
    public void updataUi() {
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null && publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
            //主题分类存在时顶部留出更大的padding
            mEditor.setPadding(0, 150, 0, 0);
        } else {
            //无主题分类时顶部padding
            mEditor.setPadding(0, 85, 0, 0);
        }

        // The title-required setting only changes the hint text here.
        if (AppSettings.getInstance().getTitleRequired() == 1) {
            etTitle.setHint("请输入标题");
        } else {
            etTitle.setHint("请输入标题(可不填)");
        }
        // On the first call the title is set before the watcher below is added, so restoring a
        // title does not trigger a save.
        etTitle.setText(publishForumPageData.title);
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing the title shows the bottom nav's mask.
                    bottomNav.showZheZao(true);
                }
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each title edit is stored and saved as a draft.
                publishForumPageData.title = s.toString();
                updateOrInsertMyDraft();
            }
        });

        //------标题输入框赋值------
        //as主题分类的更新UI[显示]
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            // Marks the type whose typeid equals target_sid. For example, target_sid 5 selects the
            // type with id 5, and a target_sid matching no type leaves all of them unselected.
            for (TypesBean thisTags : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == thisTags.getTypeid()) {
                    thisTags.setSelect(true);
                }
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                    false));
            if (publishForumPageData.themeTypeEntity.getTypes() == null || publishForumPageData.themeTypeEntity.getTypes().size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }

            // Picking a type stores its id as target_sid and saves a draft.
            recyclerView.setAdapter(new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer sid) {
                    publishForumPageData.target_sid = sid;
                    updateOrInsertMyDraft();
                }
            }));
            if (publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }

        } else {//无数据隐藏
            line.setVisibility(View.GONE);
        }

        // show_range "3" uses the anonymity tip, any other value the normal publish tip, and an
        // empty tip hides the message. Its visibility later decides needPay in
        // dealWithPublishForum.
        if (publishForumPageData.show_range.equals("3")) {
            if (StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
            }
            zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
        } else {
            if (StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish);
            }
        }
        //通过publishId进入时不显示付费提示，其余情况显示版块下拉箭头
        if (pageParmer.forumPublishEnterFrom == 7) {
            zhifuTipMessage.setVisibility(View.GONE);
        } else {
            Drawable nav_up = NewForumPublish2Activity.this.getResources().getDrawable(R.mipmap.small_xiala_icon);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            publishForumTitle.setCompoundDrawables(null, null, nav_up, null);
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        // This is the end of loading, so the progress dialog is dismissed here.
        hideProgressDialog();
        // This call is still skipped because isFirstLoad is cleared only on the next line. Saving
        // starts with the first edit after this point.
        updateOrInsertMyDraft();
        isFirstLoad = false;
        // The whole top tip area is hidden only when both the pay tip and the post-tips row are
        // hidden.
        if (zhifuTipMessage.getVisibility() == View.GONE && llTop.getVisibility() == View.GONE) {
            topTip.setVisibility(View.GONE);
        } else {
            topTip.setVisibility(View.VISIBLE);
        }
        // The bottom nav is bound again so it sees the current page data and the possibly new
        // config.
        bottomNav.setDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
    }

    public void updateOrInsertMyDraft() {


        // Skipped for entries 7 and 3 and before the first updataUi pass. The label switches to
        // saving at once and back to saved one second after the last call. For example, three
        // edits half a second apart fire a single label change, while the row is written on all
        // three calls.
        if (pageParmer.forumPublishEnterFrom != 7 && pageParmer.forumPublishEnterFrom != 3 && !isFirstLoad) {
            tv_draft_state.setText("草稿保存中...");
            if (disposable != null) {
                disposable.dispose();
            }

            disposable = Observable.just("").delay(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            tv_draft_state.setText("草稿已保存");

                        }
                    });

            // Called with the current draftId; the returned id is kept. The first call therefore
            // creates the row and later calls write to the same id.
            NewDraftEntity newDraftEntity = SongStore.saveDraft(draftId, 1, com.alibaba.fastjson.JSON.toJSONString(publishForumPageData), 0);
            Logger.d("插入返回的resultId" + newDraftEntity.getDraftId());
            draftId = newDraftEntity.getDraftId();
            //增加草稿箱(逻辑是先插入再更新)
            // 删除草稿箱
            if (StringUtils.isEmpty(publishForumPageData.title) && StringUtils.isEmpty(publishForumPageData.items_data.get(0).content)) {
                SongStore.deleteDraft(newDraftEntity);
                draftId = -1L;
            }
        }


    }

    @Override
    public void onBackPressed() {
        // A back press while the progress dialog shows only closes the dialog; the next press
        // leaves the screen.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            return;
        }
        finishForumPublishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a file returned for request code 1111. The file is described from its URI,
        // checked for size, added to the attachment popup list, shown, queued for upload and saved
        // in the draft.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            Uri uri = data.getData();
            FileEntity entity = new FileEntity();
            bindDataWithUri(uri, entity);
            // 20971520 is 20 × 1024 × 1024 bytes, so files over 20 MB are refused. A size missing
            // from the provider stays at its default and passes.
            if (entity.getSize() > 20971520) {
                showToast("文件大小大于20m无法选择");
                return;
            }
            if (fileListView == null) {
                fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
            }
            fileListView.addData(entity);
            showFilePopup();
            backgroundPublishTask.addEveryUploadFileTask(entity);
            updateOrInsertMyDraft();
        }
    }

    public FileEntity bindDataWithUri(Uri uri, FileEntity fileEntity) {
        //获取路径uri
        String uriString = uri.toString();
        fileEntity.setFileUri(uriString);
        fileEntity.setFromAttach(true);
        // For file: URIs only the URI string and attach flag are set, so name, size and type keep
        // the FileEntity defaults.
        if (uriString.startsWith("file")) {
            uri.getPath();
        } else {
            //初始化解析器
            ContentResolver resolver = getContentResolver();
            //从Uri中解析出数据
            Cursor cursor = resolver.query(uri, null, null, null, null);
            //判空解析
            if (cursor != null && cursor.moveToFirst()) {
                //解析出多媒体名称
                int nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                //解析出多媒体路径
                int pathIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                //解析出媒体类型
                int typeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                //解析大小
                int sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                if (sizeIndex != -1) {
                    fileEntity.setSize(cursor.getLong(sizeIndex));
                }

                if (nameIndex != -1) {
                    fileEntity.setFileName(cursor.getString(nameIndex));
                }
                String type = "";
                if (typeIndex != -1) {
                    type = cursor.getString(typeIndex);
                } else {
                    // Without a MIME column, the string in column 1 is used as the type. Any
                    // exception leaves the type empty, which then maps to 4.
                    try {
                        type = cursor.getString(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //按媒体类型区分：0图片，2视频，4文件
                if (StringUtils.isEmpty(type)) {
                    fileEntity.setType(4);
                } else if (type.contains("image")) {
                    fileEntity.setType(0);
                } else if (type.contains("video")) {
                    fileEntity.setType(2);
                } else {
                    fileEntity.setType(4);
                }
            }
            // The cursor is closed whether or not it had a row.
            if (cursor != null) {
                cursor.close();
            }
        }
        return fileEntity;
    }

    public void showFilePopup() {
        if (fileListView == null) {
            fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
        }
        // The popup is anchored to the bottom nav bar. While it is open the mask is shown and the
        // background dimmed, and the dismiss listener restores both.
        fileListView.showPopup(bottomNav.ll_daohang, bottomNav.ll_daohang.getHeight());
        v_zhe_zhao.setVisibility(View.VISIBLE);
        rl_bg.setBackgroundColor(Color.parseColor("#80000000"));
        fileListView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v_zhe_zhao.setVisibility(View.GONE);
                rl_bg.setBackgroundColor(Color.WHITE);
            }
        });
    }

    public void showProgressDialog() {
        mProgressDialog.show();
    }

    public RichEditor getmEditor() {
        return mEditor;
    }

    /**
     * 选择版块后的回调，重新获取该版块的发帖配置
     *
     * @param event
     */
    public void onEvent(SelectForumEvent event) {
        // The board, name and theme type are set and show_range reset to "0" before the config
        // request, so the screen switches board at once. On success the new config replaces the
        // old one and updataUi rebuilds the header. Failures are ignored, and a fid that fails to
        // parse is caught before anything changes.
        try {
            publishForumPageData.target_fid = Integer.valueOf(event.getFid());
            publishForumPageData.forum_name = event.getForumName();
            publishForumPageData.themeTypeEntity = event.getThemeType();
            publishForumPageData.show_range = "0";

            HttpClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, publishForumPageData.sid)
                    .compose(SchedulerTransformer.create())
                    .compose(ResultTransformer.create())
                    .subscribe(new ApiObserver<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig config) {
                            ForumPublishDataManager.getInstance().publishInitConfig = config;
                            forumItemEntities = publishForumPageData.items_data;
                            //as主题分类值：这里获取后，赋值为.themeTypeEntity
                            publishForumPageData.themeTypeEntity = config.forum_type;
                            publishForumPageData.forum_name = config.forum_name;
                            updataUi();
                        }

                        @Override
                        public void onFail(Throwable error, int code) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity baseEntity, int code) {

                        }

                        @Override
                        public void onAfter() {
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealWithPublishForum() {
        // Repeated taps within FastClickHelper's window are ignored.
        if (FastClickHelper.isFastClick()) return;

        //在接口数据 还没回来的情况下
        if (ForumPublishDataManager.getInstance().publishInitConfig == null) return;

        //如果不允许发帖直接提示
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            // Submission stops here, unlike the toast-only check in dealWithH5.
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
            return;
        }

        ActionLogger.getInstance().log("用户点击了帖子发布按钮");


        //提交
        if (publishForumPageData.judgeIsPublishEnable(1)) {
            //生成草稿，再根据草稿ID，去做后台任务
            NewDraftEntity newDraftEntity = SongStore.saveDraft(draftId, 1, com.alibaba.fastjson.JSON.toJSONString(publishForumPageData), 1);
            // Pay mode follows the visible top tip. show_range "3" reads the anonymity flags,
            // anything else the normal publish flags. A can-flag of 0 shows the tip plus ",无法发布帖子"
            // and stops, with the draft already saved.
            if (zhifuTipMessage.getVisibility() == View.VISIBLE) {
                needPay = true;
            } else {
                needPay = false;
            }
            boolean isPay = false;

            if (needPay) {//支付模式：1. 检查是否可发帖，不可则弹窗。2. 是否需要支付
                if (publishForumPageData.show_range.equals("3")) {
                    isPay = ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_need_pay == 1;
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_can == 0) {//匿名无法发帖，弹窗
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity + ",无法发布帖子");
                        return;
                    }
                } else {//常规
                    isPay = ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_need_pay == 1;
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_can == 0) {
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish + ",无法发布帖子");
                        return;
                    }
                }
            }

            // When payment is required, the task is flagged for pay and started, and this screen
            // stays open. Otherwise the task starts and any open board list is finished before a
            // new one opens for the target board. The page data and status values are stored in
            // FakeDataManager, which init resets the next time the composer opens.
            if (needPay && isPay) {

                backgroundPublishTask.setNeedPay(true);
                backgroundPublishTask.setEnterFrom(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.startPublish(true, newDraftEntity.getDraftId(), publishForumPageData);
            } else {//不需要支付模式：直接调起帖子提交任务，且直接关闭当前界面
                backgroundPublishTask.setEnterFrom(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.startPublish(true, newDraftEntity.getDraftId(), publishForumPageData);
                //跳转帖子列表界面：发送数据到帖子列表界面
                Intent intent = new Intent(mContext, ForumPlateActivity.class);
                ActivityUtils.finishActivity(ForumPlateActivity.class);
                intent.putExtra("fid", "" + publishForumPageData.target_fid);
                intent.putExtra("FNAME", "" + publishForumPageData.forum_name);
                FakeDataManager.getInstance().fakeData = publishForumPageData;
                FakeDataManager.getInstance().publishEnter = 1;
                FakeDataManager.getInstance().mSendStatus = 0;
                FakeDataManager.getInstance().tid = 0;
                hideSoftKeyboard();
                startActivity(intent);
                finish();
            }
        } else {
            //不可以发帖：提示不行之处
            showToast(publishForumPageData.unablePublishTip(0));
        }
    }

    public void onEvent(FileEntity fileEntity) {
        // Only file events from this screen's own task trigger a draft save; events from other
        // tasks are ignored.
        if (fileEntity.getTaskId().equals(backgroundPublishTask.getTaskId())) {
            updateOrInsertMyDraft();
        }
    }


    @Override
    public void onDestroy() {
        // Undoes the keyboard listener from initView and the bus registration from init, so
        // neither calls back into the destroyed activity.
        KeyboardHelper.hideKeyboard(this);
        KeyboardHelper.unregisterSoftInputChangedListener(this);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
