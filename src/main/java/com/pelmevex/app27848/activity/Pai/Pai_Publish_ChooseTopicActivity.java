/*
 * Lets the user type a topic title and hands it back as an InfoFlowTopicEntity. The callback is
 * kept in a static field by navToActivity before the screen starts. The layout is built in code,
 * with a finish label above the text field. Tapping finish with text delivers the topic once,
 * clears the callback and closes.
 */
package com.pelmevex.app27848.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import lib.base.common.callback.data.DataCallback;

/**
 * Pick a #topic#: the topic typed here is handed back.
 */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {
    /**
     * Static so navToActivity can set it before the activity exists; it is null again after one
     * delivery.
     */
    private static DataCallback<InfoFlowTopicEntity> mCallBack;
    public EditText etTopic;
    public TextView tvFinish;

    public static void navToActivity(Context context, DataCallback<InfoFlowTopicEntity> callBack) {
        mCallBack = callBack;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        etTopic = new EditText(this);
        etTopic.setHint(R.string.composer_topic_hint);
        tvFinish = new TextView(this);
        tvFinish.setText(R.string.composer_finish);
        tvFinish.setOnClickListener(v -> {
            String title = etTopic.getText().toString().trim();
            // An empty or whitespace-only title does nothing: the screen stays open and the
            // callback stays set.
            if (title.isEmpty()) {
                return;
            }
            InfoFlowTopicEntity topic = new InfoFlowTopicEntity();
            topic.setTitle(title);
            topic.setDirect("");
            if (mCallBack != null) {
                mCallBack.getData(topic);
                mCallBack = null;
            }
            finish();
        });
        content.addView(tvFinish);
        content.addView(etTopic);
        setContentView(content);
    }
}
