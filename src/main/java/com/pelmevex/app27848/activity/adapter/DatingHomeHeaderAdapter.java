/*
 * A vlayout module that always renders exactly one header row from the DatingHomeHeaderEntity it
 * was built with. Binding fills the avatar, name, VIP badge and a joined info line, and sets up
 * the like button, which is hidden on the viewer's own profile. A tap on like sends the toggled
 * state to DatingApi.like. The entity and the label change only after the server reports success,
 * so a failed request leaves both as they were. A logged-out user is sent to login first, and no
 * request is made.
 */
package com.pelmevex.app27848.activity.adapter;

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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.api.dating.DatingApi;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app27848.entity.home.ExtItemEntity;
import com.pelmevex.app27848.util.LoginHelper;
import com.pelmevex.app27848.util.UserManager;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;

/**
 * Dating home page header (type 154): avatar, name, age/height/job line and the like button.
 */
public class DatingHomeHeaderAdapter extends QfModuleAdapter<DatingHomeHeaderEntity, BaseView> {
    private Context mContext;
    private DatingHomeHeaderEntity entity;

    public DatingHomeHeaderAdapter(Context context, DatingHomeHeaderEntity entity, ExtItemEntity extItem, RecyclerView.RecycledViewPool pool) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public DatingHomeHeaderEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // The module is a single row regardless of the entity's content.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed view type for the single row.
        return 1048;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_dating_home_header, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull BaseView holder, int position, int offset) {
        ImageView avatar = holder.getView(R.id.iv_avatar_dating_home);
        ImageLoader.INSTANCE.loadAvatar(avatar, entity.getAvatar());
        holder.setText(R.id.tv_name_dating_home, entity.getUsername());
        StringBuilder info = new StringBuilder();
        // Joins the non-empty parts with "·"; for example, age "25", an empty height and job
        // "teacher" give "25·teacher", and three empty parts give an empty line.
        for (String part : new String[]{entity.getAge(), entity.getHeight(), entity.getJob()}) {
            if (part != null && !part.isEmpty()) {
                info.append(info.length() > 0 ? "·" : "").append(part);
            }
        }
        holder.setText(R.id.tv_info_dating_home, info);
        holder.setVisible(R.id.iv_vip_dating_home, entity.is_vip() == 1);
        // Final so the callbacks below can update this same view.
        final TextView likeView = holder.getView(R.id.tv_like_dating_home);
        likeView.setText(entity.getIs_like() == 1 ? R.string.dating_liked : R.string.dating_like);
        // The numeric uid is turned into a string to compare with user_id; a match means the
        // viewer's own profile.
        likeView.setVisibility(String.valueOf(UserManager.getInstance().getUid()).equals(entity.getUser_id()) ? View.GONE : View.VISIBLE);
        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    LoginHelper.toLogin();
                    return;
                }
                // Toggle: a liked state (1) requests 0, and any other value requests 1.
                final int isLike = entity.getIs_like() == 1 ? 0 : 1;
                HttpClient.getInstance().create(DatingApi.class).like(entity.getUser_id(), isLike)
                        .enqueue(new HttpCallback<BaseEntity<Integer>>() {
                            @Override
                            public void onSuc(BaseEntity<Integer> response) {
                                // Written back to the entity so the next tap and any later rebind
                                // toggle from the new state.
                                entity.setIs_like(isLike);
                                likeView.setText(isLike == 1 ? R.string.dating_liked : R.string.dating_like);
                            }

                            @Override
                            public void onOtherRet(BaseEntity<Integer> response, int ret) {
                                Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }
}
