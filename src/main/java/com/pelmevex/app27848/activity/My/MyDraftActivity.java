/*
 * Shows the signed-in user's drafts in three tabs (waiting to publish, uploading, failed) inside a
 * ViewPager driven by a tab strip, and sends a signed-out user to the login screen instead. The
 * activity registers on the app event bus in init and unregisters in onDestroy, so it can receive
 * payment results. uploadForum stores the post data and draft id in fields, then posts the forum
 * entry. A success either finishes at once or opens a payment screen whose later PayResultEvent
 * finishes the same way. publishForumSuccess then opens the forum board, deletes the stored draft
 * and reloads the first tab. deleteDraftById removes a draft row together with its linked rows in
 * several DAO tables.
 */
package com.pelmevex.app27848.activity.My;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.ForumPlateActivity;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.My.adapter.MyDraftPagerAdapter;
import com.pelmevex.app27848.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app27848.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app27848.activity.My.fragment.WaitForPublishDraftFragment;
import com.pelmevex.app27848.activity.My.wallet.PayActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.UpdateDraftEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;

import lib.base.core.api.ForumService;
import shared.base.core.config.AppConfig;
import lib.base.core.db.SongStore;
import lib.base.core.callback.HttpCallback;
import shared.common.data.DaoManager;
import com.pelmevex.app27848.util.UserManager;
import common.kit.http.HttpClient;
import common.core.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyDraftActivity extends BaseActivity {
    private static String TAG = MyDraftActivity.class.getSimpleName();

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;

    @BindView(R.id.tv_clean)
    public TextView tv_clean;

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.tabLayout)
    public PagerSlidingTabStrip tabLayout;

    @BindView(R.id.view_page)
    public ViewPager view_page;

    private MyDraftPagerAdapter pagerAdapter;//发表适配器

    /**
     * Order matters: index 0 must stay the WaitForPublishDraftFragment, because
     * publishForumSuccess casts fragments.get(0) to that type.
     */
    public List<Fragment> fragments = new ArrayList<>();//发表碎片

    /**
     * Intent extra key that picks the tab shown on open; for example 2 opens the third (failed)
     * tab, and a missing extra gives 0.
     */
    public final static String TABINDEX = "tabIndex";

    public int tabIndex = 0;

    /**
     * -1 means no stored draft; publishForumSuccess deletes a draft only when the id differs from
     * -1.
     */
    public Long draftId = -1L;

    /**
     * Set by uploadForum and read later by publishForumSuccess, which may run from a payment event
     * long after the request returned.
     */
    public PublishForumPageData publishData;

    /**
     * Holds the server's reply to the last successful publish; publishForumSuccess copies its id
     * into publishData.target_id when it is non-null.
     */
    public ForumPublishResultData publishResult;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_draft);
        ButterKnife.bind(this);
        // Registration happens before the login check, so the early finish() path is still
        // balanced by the unregister in onDestroy.
        MyApplication.getBus().register(this);
        setSlideBack();
        // Returning here skips initView, so the pager, the adapter and the fragments list stay
        // empty for a signed-out user.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        initView();
    }


    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        fragments.add(new WaitForPublishDraftFragment());
        fragments.add(new PublishUploadingFragment());
        fragments.add(new PublishFailDraftFragment());
        // A limit of 3 keeps every one of the three pages alive, so switching tabs never rebuilds
        // a draft list.
        view_page.setOffscreenPageLimit(3);
        pagerAdapter = new MyDraftPagerAdapter(getSupportFragmentManager(), fragments);
        view_page.setAdapter(pagerAdapter);
        tabLayout.setViewPager(view_page);
        tabIndex = getIntent().getIntExtra(TABINDEX, 0);
        view_page.setCurrentItem(tabIndex);

    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.rl_finish, R.id.tv_clean})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();

                break;
            case R.id.tv_clean:

                break;
        }
    }

    public void onEvent(UpdateDraftEvent event) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Both arguments go into fields before the request, because the callback and a later
     * PayResultEvent both read them through publishForumSuccess. The dialog can be cancelled by
     * the user, but that does not stop the request.
     */
    public void uploadForum(PublishForumPageData publishData, Long draftId) {
        this.publishData = publishData;
        this.draftId = draftId;
        ProgressDialog progress = new ProgressDialog(mContext);
        progress.setMessage("正在加载...");
        progress.setCancelable(true);
        progress.show();
        HttpClient.getInstance().create(ForumService.class).publishForum(publishData).enqueue(new HttpCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> baseEntity) {
                // The publish is recorded with the user id, the target id and the title before the
                // branch, so it is logged whether or not payment is still due.
                AppConfig.getInstance().recordPublish(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(publishData.target_id), publishData.title);
                publishResult = baseEntity.getData();
                // An order_id above 0 means the post needs payment: PayActivity gets the id as
                // "pay_info", and the finishing steps wait for a PayResultEvent on the bus.
                if (baseEntity.getData().order_id > 0) {
                    Intent intent = new Intent(MyDraftActivity.this.mContext, PayActivity.class);
                    intent.putExtra("pay_info", baseEntity.getData().order_id);
                    MyDraftActivity.this.mContext.startActivity(intent);
                } else {
                    publishForumSuccess();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable e, int type) {
                // Both failure paths show the same toast and leave the draft in the database.
                Toast.makeText(MyDraftActivity.this.mContext, "发布失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> baseEntity, int type) {
                Toast.makeText(MyDraftActivity.this.mContext, "发布失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // The only place the progress dialog is closed; onSuc, onFail and onOtherRet leave
                // it open.
                progress.dismiss();
            }
        });
    }

    /**
     * 支付结果事件
     */
    public void onEvent(PayResultEvent event) {
        // Any non-null event counts as success here; the result code is not read.
        if (event == null) return;
        publishForumSuccess();
    }

    /**
     * Requires publishData to be set by an earlier uploadForum call. It closes
     * NewForumPublish2Activity and opens ForumPlateActivity with REORDER_TO_FRONT, so an existing
     * board instance in the task is brought forward rather than stacked again.
     */
    private void publishForumSuccess() {
        ActivityUtils.finishActivity(NewForumPublish2Activity.class);
        Intent finishIntent = new Intent(this.mContext, ForumPlateActivity.class);
        finishIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        finishIntent.putExtra("fid", String.valueOf(publishData.target_fid));
        finishIntent.putExtra("FNAME", String.valueOf(publishData.forum_name));
        if (publishResult != null) {
            // Runs after the extras are built, so the new id only reaches later readers of
            // publishData, not this intent.
            publishData.target_id = publishResult.id;
        }
        finishIntent.putExtra("isGoToMain", false);
        startActivity(finishIntent);
        // draftId is unboxed for this comparison, so it must not be null.
        if (draftId != -1) {
            SongStore.deleteDraft(draftId);
        }
        // The list has three entries once initView has run; it is empty when the activity was
        // closed for a signed-out user, so this guard skips the reload then.
        if (fragments.size() > 1) {
            WaitForPublishDraftFragment waitForPublishDraftFragment = (WaitForPublishDraftFragment) fragments.get(0);
            waitForPublishDraftFragment.reloadDrafts();
        }
    }

    /**
     * The entity from SongStore.getDraft is dereferenced with no null check, so id must belong to
     * a stored draft. A non-null pid links to a Pai_PublishEntity. That entity is read before its
     * row is deleted, because its video id is needed to delete the video row, and then its image
     * paths are removed.
     */
    public void deleteDraftById(Long id) {
        MyDraftEntity myDraftEntity = SongStore.getDraft(id);
        if (myDraftEntity.getPid() != null) {
            Pai_PublishEntity paiEntity = DaoManager.getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntity.getPid())).unique();
            if (paiEntity != null)
                DaoManager.getPublishVideoDao().queryBuilder().where(PublishVideoEntityDao.Properties.Id.eq(paiEntity.getVideo())).buildDelete().executeDeleteWithoutDetachingEntities();
            DaoManager.getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
            DaoManager.getImagePathDao().queryBuilder().where(ImagePathEntityDao.Properties.PaiPublish.eq(myDraftEntity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        DaoManager.getMyDraftDao().delete(myDraftEntity);//删除草稿
        // Uses the id of the in-memory entity, which is still readable after its row was deleted
        // on the line above.
        DaoManager.getImageDao().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(myDraftEntity.getId())).buildDelete().executeDeleteWithoutDetachingEntities();

    }


}
