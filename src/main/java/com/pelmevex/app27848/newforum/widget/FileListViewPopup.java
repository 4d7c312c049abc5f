/*
 * A PopupWindow that lists the file names of a FileEntity list, held by reference, with one
 * tappable row per file. Every change rebuilds all rows from that list: adding through addData, or
 * tapping a row to remove its file. A removal also changes the caller's list. showPopup rebuilds
 * first, so changes made to the list elsewhere appear when the popup opens.
 */
package com.pelmevex.app27848.newforum.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/**
 * The post's attachments above the bottom bar; each row can be removed.
 */
public class FileListViewPopup extends PopupWindow {
    private final Context mContext;
    private final Activity mActivity;
    private final List<FileEntity> mFiles;
    private final LinearLayout mListLayout;

    public FileListViewPopup(Context context, Activity activity, List<FileEntity> files) {
        super(context);
        this.mContext = context;
        this.mActivity = activity;
        this.mFiles = files;
        ScrollView scrollView = new ScrollView(context);
        mListLayout = new LinearLayout(context);
        mListLayout.setOrientation(LinearLayout.VERTICAL);
        mListLayout.setBackgroundColor(Color.WHITE);
        scrollView.addView(mListLayout);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a background drawable set, lets a tap
        // outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        refresh();
    }

    public void addData(FileEntity fileEntity) {
        mFiles.add(fileEntity);
        refresh();
    }

    public void showPopup(View anchor, int height) {
        refresh();
        // The negative y offset moves the popup's top from below the anchor to height pixels above
        // the anchor's top. An anchor 100 px tall with height 300 gives a yoff of -400.
        showAsDropDown(anchor, 0, -height - anchor.getHeight());
    }

    private void refresh() {
        mListLayout.removeAllViews();
        for (final FileEntity file : mFiles) {
            TextView row = new TextView(mContext);
            row.setPadding(30, 20, 30, 20);
            row.setText(file.getFileName() + "  ✕");
            row.setOnClickListener(v -> {
                // The click runs after the loop has finished, so removing from the list here is
                // allowed; refresh then rebuilds the rows without the removed file.
                mFiles.remove(file);
                refresh();
            });
            mListLayout.addView(row);
        }
    }
}
