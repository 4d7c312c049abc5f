/*
 * Lets the user pick a cover style for the passed attachments. On finish, it returns the
 * attachments that style selects, plus the style number, through a static callback used once. The
 * style picker writes each choice into style, and cover() reads it only when finish is pressed.
 */
package com.pelmevex.app27848.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.newforum.widget.ChooseCoverStyleRecycleView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Cover of a post: a style (none, one image, three images, video) over the post's images; "完成" hands back the
 * cover images and the style.
 */
public class SetCoverActivity extends BaseActivity {
    public interface SetCoverCallBack {
        void getData(List<CommonAttachEntity> attaches, int show_type);
    }

    /**
     * navToActivity sets this before the activity starts, and it is cleared after delivery. A
     * newer launch replaces it.
     */
    private static SetCoverCallBack mCallBack;
    public ChooseCoverStyleRecycleView chooseStyle;
    public TextView tvFinish;
    private List<CommonAttachEntity> attaches;
    /**
     * Style starts at 0, which selects no attachments.
     */
    private int style = 0;

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, SetCoverCallBack callBack) {
        Intent intent = new Intent(context, SetCoverActivity.class);
        intent.putExtra("attaches", (Serializable) attaches);
        intent.putExtra("title", title);
        mCallBack = callBack;
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        attaches = (List<CommonAttachEntity>) getIntent().getSerializableExtra("attaches");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        tvFinish = new TextView(this);
        tvFinish.setText(R.string.composer_finish);
        tvFinish.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.getData(cover(), style);
                mCallBack = null;
            }
            finish();
        });
        content.addView(tvFinish);
        TextView tvTitle = new TextView(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        content.addView(tvTitle);
        chooseStyle = new ChooseCoverStyleRecycleView(this);
        // The picker receives the list and the current style, and its listener stores each new
        // choice.
        chooseStyle.dealWithData(attaches, style, chosen -> style = chosen);
        content.addView(chooseStyle);
        setContentView(content);
    }

    private List<CommonAttachEntity> cover() {
        List<CommonAttachEntity> cover = new ArrayList<>();
        for (CommonAttachEntity attach : attaches) {
            boolean video = attach.getType() == 2;
            // Style 3 keeps only the first video (type 2). Other styles keep non-videos up to a
            // limit: 3 for style 2, otherwise the style number itself. For images A, B, video V,
            // then C, D: style 1 gives [A], style 2 gives [A, B, C], and style 3 gives [V].
            if (style == 3 ? video && cover.isEmpty() : !video && cover.size() < (style == 2 ? 3 : style)) {
                cover.add(attach);
            }
        }
        return cover;
    }
}
