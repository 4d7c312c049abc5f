/*
 * Backs a drop-down of saved logins with a BaseAdapter, showing each UserLoginEntity's user name
 * in one reused row layout. The list passed in is kept by reference, so the count and rows follow
 * whatever the caller later does to that list. Taps and long presses report only the row position
 * to the listeners set through the two setters.
 */
package com.pelmevex.app27848.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

/** Saved accounts of the log-in drop-down: tap fills the account, long press offers to delete it. */
public class LoginDropDownAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<UserLoginEntity> mData;
    private ItemClickListener onItemClickListener;
    private ItemLongClickListener onItemLongClickListener;

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(int pos);
    }

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the ids of later accounts shift when an earlier
        // account is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given, and only a fresh row needs inflating.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_login_dropdown, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_name);
        name.setText(mData.get(position).getUserName());
        // Both listeners are reset on every call, so a reused row reports its new position and not
        // the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so no ordinary click follows it, even
                // when no listener is set.
                return true;
            }
        });
        return convertView;
    }
}
