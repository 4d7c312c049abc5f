/*
 * Fills a dialog with a user's avatar, name and VIP mark plus one row per greeting, then sends the
 * tapped greeting through the dating API. The content view is inflated once in the constructor and
 * refilled by every showWithData call. After a successful send, a confirmation toast appears and
 * the dialog closes. Any other result shows the response text and leaves the dialog open, so
 * another greeting can be tried.
 */
package com.pelmevex.app27848.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.api.dating.DatingApi;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.pai.PaiHiEntity;

import java.util.List;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;

/**
 * Greeting picker: shows the user to greet and the greetings; a tap sends that greeting and closes.
 * source names the screen that opened it.
 */
public class PaiHiSelectDialog extends Dialog {
    private final Context mContext;
    private final String source;
    private View contentView;

    public PaiHiSelectDialog(Context context, String source) {
        super(context);
        this.mContext = context;
        this.source = source;
        // The view is inflated without a parent and attached through setContentView. The same view
        // is reused by every later showWithData call.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pai_hi_select, null);
        setContentView(contentView);
    }

    public void showWithData(final int uid, List<PaiHiEntity.PaiHiData> list, String avatar, String username, boolean isVip) {
        ImageLoader.INSTANCE.loadAvatar((ImageView) contentView.findViewById(R.id.iv_avatar_hi), avatar);
        ((TextView) contentView.findViewById(R.id.tv_name_hi)).setText(username);
        contentView.findViewById(R.id.iv_vip_hi).setVisibility(isVip ? View.VISIBLE : View.GONE);
        LinearLayout listLayout = contentView.findViewById(R.id.ll_hi_list);
        // Clearing the old rows stops a second showWithData from appending to the previous list.
        listLayout.removeAllViews();
        // list must not be null. An empty list shows the user header with no greeting rows.
        for (final PaiHiEntity.PaiHiData data : list) {
            // Inflating with the list as parent but not attaching it makes the row's layout params
            // apply; the row is added explicitly below.
            TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_pai_hi, listLayout, false);
            item.setText(data.getText());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendHi(uid, data);
                }
            });
            listLayout.addView(item);
        }
        show();
    }

    private void sendHi(int uid, PaiHiEntity.PaiHiData data) {
        // The call is enqueued, so the click returns at once; the toast and the dismissal come
        // later from the callbacks.
        HttpClient.getInstance().create(DatingApi.class).sendHi(uid, data.getId())
                .enqueue(new HttpCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> response) {
                        Toast.makeText(mContext, "招呼已发送", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> response, int ret) {
                        Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
