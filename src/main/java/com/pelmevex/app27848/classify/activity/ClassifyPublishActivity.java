/*
 * Loads the publishing form for the intent's category, shows its notice and one text input per
 * field, and posts the typed values. init binds views, installs FormAdapter and requests the form;
 * onSuc fills notice and fields and refreshes the list. FormAdapter's row watchers write each edit
 * into values, keyed by field key, so typed text outlives scrolled-off rows. publish walks fields
 * against values, and the publishing flag blocks a second request while one is running.
 */
package com.pelmevex.app27848.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.classify.api.ClassifyApi;
import com.pelmevex.app27848.classify.entity.ClassifyPublishFormEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * Publish form of a classified category (extra category_id): its publishing rules on top (a tap opens
 * them in full), one input per field of the category, and rl_finish to publish.
 */
public class ClassifyPublishActivity extends BaseActivity {

    public Toolbar toolbar;
    public RecyclerView rv_content;
    public TextView publish_forum_title;
    public TextView rl_finish;

    /**
     * Stays 0 when the activity has no intent; it is used both to load the form and as category_id
     * in the publish body.
     */
    public int categoryId;
    /**
     * When empty or null, FormAdapter drops row 0 and every field row moves up one position.
     */
    public String notice;
    public List<ClassifyPublishFormEntity.FieldEntity> fields = new ArrayList<>();
    /**
     * Keys of fields never edited are absent, which publish treats the same as empty text.
     */
    public Map<String, String> values = new HashMap<>();
    /**
     * Set once a publish request is enqueued and cleared in its onAfter; while it is set, taps on
     * rl_finish do nothing.
     */
    public boolean publishing;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_publish);
        ButterKnife.bind(this);
        setSlideBack();
        setBaseBackToolbar(toolbar, "");
        categoryId = getIntent() != null ? getIntent().getIntExtra("category_id", 0) : 0;
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is attached before the form arrives; with no notice and no fields its count
        // is 0, so the list starts blank.
        rv_content.setAdapter(new FormAdapter());
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        // On failure the loading view stays up showing the error instead of an empty form.
        mLoadingView.showLoading(true);
        HttpClient.getInstance().create(ClassifyApi.class).getPublishForm(categoryId)
                .enqueue(new HttpCallback<BaseEntity<ClassifyPublishFormEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ClassifyPublishFormEntity> response) {
                        mLoadingView.dismissLoadingView();
                        ClassifyPublishFormEntity form = response.getData();
                        publish_forum_title.setText("发布" + form.getCategory().getName());
                        notice = form.getNotice();
                        // Clearing first makes a reload replace the fields rather than append; a
                        // null field list from the server leaves the list empty.
                        fields.clear();
                        if (form.getFields() != null) {
                            fields.addAll(form.getFields());
                        }
                        rv_content.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ClassifyPublishFormEntity> response, int ret) {
                        mLoadingView.showFailed(false, response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ClassifyPublishFormEntity>> call, Throwable t, int httpCode) {
                        mLoadingView.showFailed(false, httpCode);
                    }
                });
    }

    /**
     * Each value is trimmed before it is checked. Fields are checked in display order, and the
     * first required field that is missing or only whitespace stops the publish with a toast
     * naming it. Untouched optional fields are left out of the body, while edited ones are sent
     * trimmed, even as "". For example, a required "  " fails, and an optional " a " is sent as
     * "a".
     */
    public void publish() {
        if (publishing) {
            return;
        }
        Map<String, Object> fieldValues = new HashMap<>();
        for (ClassifyPublishFormEntity.FieldEntity field : fields) {
            String value = values.get(field.getKey());
            if (field.isRequired() && TextUtils.isEmpty(value == null ? null : value.trim())) {
                showToast("请填写" + field.getName());
                return;
            }
            if (value != null) {
                fieldValues.put(field.getKey(), value.trim());
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", categoryId);
        // The body nests the answers under fields, for example {category_id: 5, fields: {key:
        // value, ...}}.
        params.put("fields", fieldValues);
        // The flag is set only after validation passes, so a failed check never locks the button.
        publishing = true;
        HttpClient.getInstance().create(ClassifyApi.class).publish(params)
                .enqueue(new HttpCallback<BaseEntity<Integer>>() {
                    @Override
                    public void onSuc(BaseEntity<Integer> response) {
                        showToast("发布成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Integer> response, int ret) {
                        showToast(response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int httpCode) {
                        showToast(getString(R.string.http_request_failed));
                    }

                    @Override
                    public void onAfter() {
                        // Clearing the flag here is what lets rl_finish start another publish.
                        publishing = false;
                    }
                });
    }

    /** Row 0: the publishing rules; then one input per field. */
    public class FormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // There is an extra row only when notice has text: 3 fields with a notice give 4 rows,
            // and without one they give 3.
            return TextUtils.isEmpty(notice) ? fields.size() : fields.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0, the notice row, can only sit at position 0; every other position is a field
            // input of type 1.
            return !TextUtils.isEmpty(notice) && position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == 0 ? R.layout.item_classify_publish_notice : R.layout.item_classify_publish_field;
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 0) {
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(notice);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ClassifyPublishNoticeActivity.class);
                        intent.putExtra("NOTICE_CONTENT", notice);
                        startActivity(intent);
                    }
                });
                return;
            }
            // With a notice, position 1 maps to field 0; without one, positions are field indexes.
            final ClassifyPublishFormEntity.FieldEntity field = fields.get(TextUtils.isEmpty(notice) ? position : position - 1);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(field.getName());
            EditText input = holder.itemView.findViewById(R.id.et_value);
            // Views are recycled, so the watcher from the view's previous binding is removed
            // first; otherwise edits would also be written under the key of the field the view
            // showed before.
            if (input.getTag() instanceof TextWatcher) {
                input.removeTextChangedListener((TextWatcher) input.getTag());
            }
            input.setHint(field.isRequired() ? "必填" : "选填");
            // The stored text is restored before the new watcher is attached, so setText does not
            // write back into values; null empties the box for untouched fields.
            input.setText(values.get(field.getKey()));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    values.put(field.getKey(), s.toString());
                }
            };
            // The tag keeps the watcher so the next binding of this view can find it and remove
            // it.
            input.setTag(watcher);
            input.addTextChangedListener(watcher);
        }
    }
}
