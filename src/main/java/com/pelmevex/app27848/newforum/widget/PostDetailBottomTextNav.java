/*
 * A vertical LinearLayout that holds an ExpressionView, hidden at first. bindWithEditor must run
 * before an emoji is picked, because each pick inserts the emoji's string into the bound
 * RichEditor. showEmoje and showOrHideExpresssView only switch the panel's visibility.
 */
package com.pelmevex.app27848.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

import lib.base.common.callback.data.DataCallback;

/**
 * Bottom bar of the block editor: the emoji panel that types into the bound editor.
 */
public class PostDetailBottomTextNav extends LinearLayout {
    private final ExpressionView expressionView;
    private RichEditor mEditor;

    public PostDetailBottomTextNav(Context context) {
        this(context, null);
    }

    public PostDetailBottomTextNav(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        expressionView = new ExpressionView(context);
        expressionView.setVisibility(GONE);
        addView(expressionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindWithEditor(FragmentActivity activity, RichEditor editor, PublishInitConfig config) {
        mEditor = editor;
        // The callback reads mEditor at pick time, so binding a different editor redirects later
        // emoji to it.
        expressionView.initView(activity.getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon data) {
                mEditor.insertEmoji(data.getEmojiStr());
            }
        });
    }

    public void showEmoje(boolean show) {
        expressionView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showOrHideExpresssView() {
        // This toggles the panel: anything other than VISIBLE, whether GONE or INVISIBLE, becomes
        // visible.
        showEmoje(expressionView.getVisibility() != View.VISIBLE);
    }
}
