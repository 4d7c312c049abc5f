/*
 * Builds a person page's head row from the page data and keeps it current as the page edits the
 * user. setData parses the first top entry into a PersonHeadItemEntity. refreshHeader then
 * rebuilds the module list: it holds one HeadAdapter when that parse succeeded and none otherwise.
 * The setters change the parsed model in place, and only the update methods and updateHeader
 * redraw it. The follow button sends a request and posts a FollowStateEvent on success, but the
 * head's own follow flag changes only when updateFollowState is called.
 */
package com.pelmevex.app27848.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app27848.myscrolllayout.ScrollableLayout;
import com.pelmevex.app27848.util.UserManager;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.kit.http.HttpClient;
import lib.app.module.event.FollowStateEvent;
import lib.base.core.api.PrivacyDialog;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * The header of a person's home page: the head block (top[0]: avatar, name, remark, fans and
 * follows, follow button). Its follow button follows or unfollows and posts a FollowStateEvent
 * that asks the page to update.
 */
public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {
    private final ScrollableLayout scrollableLayout;
    private CompanyActivityEntity.DataEntity data;
    /**
     * Null when the data has no top entry or when the first entry's data is not a JSONObject.
     * HeadAdapter is only added while this is non-null.
     */
    private PersonHeadItemEntity head;
    /**
     * Drawn as the remark line; a null or empty value hides that line.
     */
    private String remarkName;
    /**
     * Filled by updateItem and emptied by clearItems, and each change redraws the adapter.
     */
    private final Map<String, Object> items = new HashMap<>();

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        this(context, recycledViewPool, layoutManager, null);
    }

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager, ScrollableLayout scrollableLayout) {
        super(context, recycledViewPool, layoutManager);
        this.scrollableLayout = scrollableLayout;
    }

    @Override
    public boolean shouldBuildAdapters() {
        return false;
    }

    @Override
    public void buildExtraAdapters(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity itemEntity) {
    }

    public void setData(CompanyActivityEntity.DataEntity data) {
        this.data = data;
        // Reset first, so data without a usable top entry removes the previous head instead of
        // showing it again.
        head = null;
        if (data != null && data.getTop() != null && !data.getTop().isEmpty()) {
            Object raw = data.getTop().get(0).getData();
            if (raw instanceof JSONObject) {
                // The raw object is serialised and parsed again to turn the untyped JSONObject
                // into the typed entity.
                head = JSON.parseObject(((JSONObject) raw).toJSONString(), PersonHeadItemEntity.class);
            }
        }
        // Only overwritten when ext exists, so a remark set earlier survives data that carries no
        // ext.
        if (data != null && data.getExt() != null) {
            remarkName = data.getExt().getRemark_name();
        }
        refreshHeader();
    }

    public void refreshHeader() {
        // Clearing before adding keeps at most one HeadAdapter, however often this runs.
        moduleAdapters.clear();
        if (head != null) {
            moduleAdapters.add(new HeadAdapter());
        }
        refreshAdapters(moduleAdapters);
        setFooterState(1107);
        notifyDataSetChanged();
    }

    /**
     * Full page data goes through setData and is parsed again. Any other payload just rebuilds
     * from the current head.
     */
    public void refreshHeader(Object payload) {
        if (payload instanceof CompanyActivityEntity.DataEntity) {
            setData((CompanyActivityEntity.DataEntity) payload);
        } else {
            refreshHeader();
        }
    }

    /**
     * Changes the model without redrawing, so call updateHeader afterwards to show it. Does
     * nothing until setData has produced a head with a user.
     */
    public void setUsername(String username) {
        if (head != null && head.getUser() != null) {
            head.getUser().setUsername(username);
        }
    }

    /**
     * Like setUsername, this stays invisible until updateHeader or another redraw.
     */
    public void setAvatar(String avatar) {
        if (head != null && head.getUser() != null) {
            head.getUser().setAvatar(avatar);
        }
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void updateHeader() {
        notifyDataSetChanged();
    }

    /**
     * isFollow is stored as given, and the button treats only 1 as followed. Without a head or
     * user, nothing is stored and no redraw happens.
     */
    public void updateFollowState(int isFollow) {
        if (head != null && head.getUser() != null) {
            head.getUser().setIs_followed(isFollow);
            notifyDataSetChanged();
        }
    }

    public void updateUserName(String username) {
        if (head != null && head.getUser() != null) {
            head.getUser().setUsername(username);
            notifyDataSetChanged();
        }
    }

    public void updateRemarkName(String remarkName) {
        this.remarkName = remarkName;
        notifyDataSetChanged();
    }

    public void updateItem(String key, Object value) {
        items.put(key, value);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    private void follow(final int userId, final int followType, final View button) {
        // The button stays disabled until onAfter, so taps during the request don't send it twice.
        button.setEnabled(false);
        // The uid is sent as a string. followType comes from the click handler: 0 when the user is
        // already followed, 1 otherwise.
        HttpClient.getInstance().create(PrivacyDialog.class).follow(userId + "", followType).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> result) {
                // head is not touched here. The label only changes once updateFollowState stores
                // the new state and the row is rebound.
                MyApplication.getBus().post(new FollowStateEvent(userId + "", followType, true));
            }

            @Override
            public void onOtherRet(BaseEntity<String> result, int ret) {
                // Refusals from the server show the server's own text.
                Toast.makeText(context, result.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                Toast.makeText(context, context.getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                button.setEnabled(true);
            }
        });
    }

    /**
     * Reads head and remarkName from the outer adapter at bind time, so a redraw after the setters
     * shows their new values.
     */
    private class HeadAdapter extends QfModuleAdapter<PersonHeadItemEntity, RecyclerView.ViewHolder> {

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public PersonHeadItemEntity getModuleData() {
            return head;
        }

        @Override
        public int getItemCount() {
            // Always a single row.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 1400;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_head, parent, false)) {
            };
        }

        @Override
        public void onBindModuleViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offset) {
            View view = holder.itemView;
            // head is non-null here because this adapter exists only while head is set. user may
            // still be null, and each field below falls back for that case.
            final PersonHeadItemEntity.UserBean user = head.getUser();
            ImageLoader.INSTANCE.loadImage((ImageView) view.findViewById(R.id.iv_head_avatar), user == null ? null : user.getAvatar());
            ((TextView) view.findViewById(R.id.tv_head_name)).setText(user == null ? "" : user.getUsername());
            TextView remark = view.findViewById(R.id.tv_head_remark);
            remark.setText(remarkName == null ? "" : remarkName);
            // Hidden when null or empty, so an unset remark leaves no blank line.
            remark.setVisibility(remarkName == null || remarkName.isEmpty() ? View.GONE : View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_head_fans)).setText("粉丝 " + head.getFans());
            ((TextView) view.findViewById(R.id.tv_head_follows)).setText("关注 " + (head.getFollows() == null ? "0" : head.getFollows()));
            final TextView follow = view.findViewById(R.id.tv_head_follow);
            // uid 0: a user whose privacy hides them (the anonymous page), who can't be followed
            boolean self = user == null || user.getUid() == 0 || user.getUid() == UserManager.getInstance().getUid();
            // Hidden for a missing user, uid 0 or the signed-in user's own uid, so the click
            // handler below never sees a null user.
            follow.setVisibility(self ? View.GONE : View.VISIBLE);
            // Only exactly 1 counts as followed. With 1, the label reads 已关注 and a tap sends 0.
            // With 0 or any other value, it reads 关注 and a tap sends 1.
            final boolean followed = user != null && user.getIs_followed() == 1;
            follow.setText(followed ? "已关注" : "关注");
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Signed-out users get a prompt and no request is sent.
                    if (!UserManager.getInstance().isLogin()) {
                        Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // followed was captured at bind time, so the sent type matches the label until
                    // the row is rebound.
                    follow(user.getUid(), followed ? 0 : 1, v);
                }
            });
        }
    }
}
