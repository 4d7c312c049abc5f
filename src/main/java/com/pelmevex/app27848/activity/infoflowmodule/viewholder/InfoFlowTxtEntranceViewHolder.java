/*
 * Holds the title and description text views of one text entrance entry. They are looked up by id
 * once, when the row is created, so binders can fill them without searching again.
 */
package com.pelmevex.app27848.activity.infoflowmodule.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;

/**
 * One entry of the text entrance module.
 */
public class InfoFlowTxtEntranceViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTitle;
    public TextView tvDesc;

    public InfoFlowTxtEntranceViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDesc = itemView.findViewById(R.id.tv_desc);
    }
}
