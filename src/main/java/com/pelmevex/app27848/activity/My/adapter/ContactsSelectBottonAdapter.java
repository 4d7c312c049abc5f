/*
 * Shows each selected contact in a bottom row as just an avatar: every item inflates
 * item_bottom_select_contacts, and convert loads the item's avatar URL into the sdv_face image
 * view through the shared ImageLoader.
 */
package com.pelmevex.app27848.activity.My.adapter;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app27848.R;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.pelmevex.app27848.base.ImageLoader;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

public class ContactsSelectBottonAdapter extends BaseQuickAdapter<ContactsDetailEntity, BaseViewHolder> {
    public ContactsSelectBottonAdapter() {
        super(R.layout.item_bottom_select_contacts);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContactsDetailEntity item) {
        ImageView sdvFace = holder.getView(R.id.sdv_face);
        ImageLoader.INSTANCE.loadImage(sdvFace, Uri.parse(item.getAvatar()));
    }
}
