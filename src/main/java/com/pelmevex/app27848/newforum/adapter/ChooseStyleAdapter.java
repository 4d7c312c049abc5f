/*
 * Shows strings as tappable rows in the item_cover_style layout and reports each tap by position
 * to an optional listener.
 */
package com.pelmevex.app27848.newforum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

public class ChooseStyleAdapter extends BaseQuickAdapter<String, BaseView> {

    /**
     * Read on every click rather than captured at bind time, so a listener set after binding still
     * applies to existing rows.
     */
    public ChooseStyleListener chooseStyleListener;

    public ChooseStyleListener getChooseStyleListener() {
        return chooseStyleListener;
    }

    public void setChooseStyleListener(ChooseStyleListener chooseStyleListener) {
        this.chooseStyleListener = chooseStyleListener;
    }

    /**
     * The layout is fixed to item_cover_style whatever layoutResId is passed.
     */
    public ChooseStyleAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.item_cover_style, data);
    }
    @Override
    public void convert(@NonNull BaseView helper, String item) {
        // Binding sets only the row's name text. The click listener is replaced each time the row
        // is rebound, so a reused row reports its current position.
        TextView tv_name = helper.getView(R.id.iv_name);
        tv_name.setText(item);
        TextView tv_select = helper.getView(R.id.iv_select);
        View bottom_line = helper.getView(R.id.bottom_line);
        // Clicks do nothing until a listener is set. When one is set, it receives the position
        // of the tapped row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseStyleListener != null) {
                    chooseStyleListener.getChooseStyle(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * The single callback fired by a row click; the screen that owns the adapter implements it to
     * react to the chosen style.
     */
    public interface ChooseStyleListener {
        void getChooseStyle(int position);
    }
}
