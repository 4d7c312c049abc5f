/*
 * Lets the user pick chat groups, either one group that the carried ShareEntity is shared into at
 * once, or several that are handed back to the calling screen. init binds the views, reads the
 * intent extras and builds a ShareGroupAdapter that receives the handler and the same
 * chatRecentlyList instance, then shows the group list cached on MyApplication or, if that cache
 * is null or empty, fetches it with ChatService.getMyGroups and caches a non-empty reply. The
 * handler reacts to message 1 by redrawing the done button's count and to message 100 by sharing
 * to the group in msg.obj. The activity listens on the application bus between init and onDestroy
 * and closes itself when a ShareChatEvent arrives.
 */
package com.pelmevex.app27848.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Chat.adapter.ShareGroupAdapter;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.entity.chat.MyGroupEntity;
import com.pelmevex.app27848.entity.my.ChatRecentlysEntity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;
import com.qianfanyun.base.entity.event.chat.ShareChatEvent;
import com.qianfanyun.base.entity.webview.ShareEntity;

import app.base.api.service.ChatService;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import app.core.net.util.SettingApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ShareGroupActivity extends BaseActivity {
    public static final String TAG = "GroupsActivity";
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ShareGroupAdapter adapter;
    private TextView rightTitle;
    private boolean isMultiChoose;
    /**
     * This instance is passed into ShareGroupAdapter, so its size drives the done-button label and
     * its contents become the returned result; reassigning it would split the two views of the
     * list.
     */
    private List<ChatRecentlyEntity> chatRecentlyList = new ArrayList<>();
    /**
     * Read from the "entity" string-list extra; it stays null when the intent lacks that extra.
     */
    private ArrayList<String> chosenEntities;
    private int chooseNum;
    private ShareEntity shareEntity;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_group);
        setSlideBack();
        // Must stay paired with the unregister in onDestroy; while registered, onEvent closes this
        // screen.
        MyApplication.getBus().register(this);
        // bindViews must run before initView, which uses toolbar, rightTitle and recyclerView;
        // initView must run before showGroupList, which calls the adapter it creates.
        bindViews();
        initView();
        // A non-empty cached list skips the network entirely, so this screen never refreshes an
        // already filled cache.
        if (MyApplication.getGroupEntityList() != null && MyApplication.getGroupEntityList().size() > 0) {
            showGroupList(MyApplication.getGroupEntityList());
        } else {
            // The loading view appears only on the network path; the callbacks in getData replace
            // it.
            if (mLoadingView != null) {
                mLoadingView.showLoading();
            }
            getData();
        }
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "选择群组");
        if (getIntent() != null) {
            isMultiChoose = getIntent().getBooleanExtra("isMultiChoose", false);
            chosenEntities = getIntent().getStringArrayListExtra("entity");
            chooseNum = getIntent().getIntExtra("chooseNum", 0);
            shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
        }
        // In single-choice mode the done button stays hidden; showGroupList makes it visible again
        // only in multi-choice mode.
        if (!isMultiChoose) {
            rightTitle.setVisibility(View.GONE);
        }
        adapter = new ShareGroupAdapter(this, isMultiChoose, handler, chatRecentlyList, chosenEntities, chooseNum);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected the click is ignored; otherwise the selection is wrapped
                // in a ChatRecentlysEntity under the "entity" key of the launching intent and
                // returned as RESULT_OK.
                if (chatRecentlyList.size() > 0) {
                    setResult(RESULT_OK, getIntent().putExtra("entity", new ChatRecentlysEntity(chatRecentlyList)));
                    finish();
                }
            }
        });
    }

    private void bindViews() {
        toolbar = this.findViewById(R.id.tool_bar);
        recyclerView = this.findViewById(R.id.recyclerView);
        rightTitle = this.findViewById(R.id.tv_right_title);
    }

    /**
     * 消息处理handler
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 1 refreshes the done button and code 100 shares to one group; any other code is
            // ignored.
            switch (msg.what) {
                case 1:
                    if (chatRecentlyList.size() > 0) {
                        // For example, three selected groups give the label "完成(3)" in the
                        // stronger color, while zero gives plain "完成" in the paler color.
                        rightTitle.setText("完成" + "(" + chatRecentlyList.size() + ")");
                        rightTitle.setTextColor(getResources().getColor(R.color.color_15bfff));
                    } else {
                        rightTitle.setText("完成");
                        rightTitle.setTextColor(getResources().getColor(R.color.color_b2ebff));
                    }
                    break;
                case 100:
                    shareToChat((ChatRecentlyEntity) msg.obj);
                    break;
            }
        }
    };

    /**
     * A null entity is ignored; otherwise it is wrapped in a one-item list because shareToChats
     * takes a list, and the current shareEntity, which may be null, is forwarded with it.
     */
    private void shareToChat(ChatRecentlyEntity chatRecentlyEntity) {
        if (chatRecentlyEntity != null) {
            List<ChatRecentlyEntity> chatRecentlyEntities = new ArrayList<>();
            chatRecentlyEntities.add(chatRecentlyEntity);
            SettingApi.shareToChats(this, getSupportFragmentManager(), chatRecentlyEntities, shareEntity, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult returns RESULT_CANCELED to the caller, so backing out never
        // delivers a selection.
        finish();
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(ShareChatEvent shareChatEvent) {
        finish();
    }

    /**
     * Success with a non-empty list both caches it on MyApplication and shows it, and success with
     * an empty or null list shows the empty message. Both failure callbacks show the failed view
     * with the returned code and make a tap on it call getData again.
     */
    public void getData() {
        ChatService chatService = HttpClient.getInstance().create(ChatService.class);
        chatService.getMyGroups().enqueue(new HttpCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
            @Override
            public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> myGroupListBaseEntity) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    // A null data payload throws inside this try and is only printed, after the
                    // loading view has already been dismissed.
                    if (myGroupListBaseEntity.getData().getList() != null && myGroupListBaseEntity.getData().getList().size() > 0) {
                        MyApplication.setGroupEntityList(myGroupListBaseEntity.getData().getList());
                        showGroupList(myGroupListBaseEntity.getData().getList());
                    } else {
                        if (mLoadingView != null) {
                            mLoadingView.showEmpty("您尚未加入任何群");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable t, int code) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> myGroupEntityBaseEntity, int code) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called both for the cached list and for a fresh server list; the adapter's setData replaces
     * whatever it showed before.
     */
    private void showGroupList(List<MyGroupEntity.MyGroupList.MyGroupData> myGroupEntityList) {
        if (isMultiChoose) {
            rightTitle.setVisibility(View.VISIBLE);
        }
        adapter.setData(myGroupEntityList);
    }

    @Override
    public void setAppTheme() {

    }
}
