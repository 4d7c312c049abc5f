/*
 * Holds the image and title views of one icon entrance entry. Both are found by id once, when the
 * row view is built, so binding code can set them directly.
 */
package com.pelmevex.app27848.activity.infoflowmodule.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;

/**
 * One entry of the icon entrance module.
 */
public class InfoFlowIconEntranceViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivImage;
    public TextView tvTitle;

    public InfoFlowIconEntranceViewHolder(@NonNull View itemView) {
        super(itemView);
        ivImage = itemView.findViewById(R.id.iv_image);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }
}
