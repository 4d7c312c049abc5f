/*
 * Runs the second page of the manage sheet, which refreshes or pins one post. onCreateView reads
 * the mode, post and pin selection from the arguments unless a setter already filled bottomEntity,
 * then calls refreshData. refreshData fetches the manage state, and render draws the page from
 * showMode, manage and the selection. setShowMode and setTopSelection change that state, clear the
 * message and redraw. submit sends a refresh or pin request guarded by the submitting flag;
 * success sends message 3, and other outcomes write to messageView.
 */
package com.pelmevex.app27848.classify.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.classify.api.ClassifyApi;
import com.pelmevex.app27848.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app27848.classify.entity.ClassifyManageEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * Second page of the manage sheet. Mode 1: refresh the post to the top of its list. Mode 2: pin it for
 * one of the offered periods (paid). Mode 3: the pin page with a selection handed in. On success it asks
 * the sheet (handler message 3) to close and tell the lists.
 */
public class ClassifyRefreshFragment extends Fragment {

    public Handler handler;
    public ClassifyBottomEntity bottomEntity;
    /**
     * Only 1 means refresh; every other value, including 2 and 3, takes the pin path in render and
     * submit.
     */
    public int showMode = 1;
    public int topLocation = 1;
    public int topPosition;
    public boolean isSelected;
    public ClassifyManageEntity manage;
    public TextView titleView, messageView, confirmView, backView;
    public LinearLayout optionsLayout;
    /**
     * True from the moment a request is enqueued until its final callback, so repeated taps on
     * confirm send only one request.
     */
    public boolean submitting;

    public static ClassifyRefreshFragment newInstance(Bundle bundle, Handler handler) {
        ClassifyRefreshFragment fragment = new ClassifyRefreshFragment();
        fragment.setArguments(bundle);
        fragment.handler = handler;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_refresh, container, false);
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_message);
        confirmView = view.findViewById(R.id.tv_confirm);
        backView = view.findViewById(R.id.tv_cancel);
        optionsLayout = view.findViewById(R.id.ll_options);
        Bundle args = getArguments();
        // Arguments are read only when no setter gave a bottomEntity first; otherwise the values
        // already set, including showMode, stay.
        if (args != null && bottomEntity == null) {
            showMode = args.getInt("showMode", 1);
            bottomEntity = (ClassifyBottomEntity) args.getSerializable("bottomEntity");
            // Position values come in as Serializable, so intOf accepts only an Integer and falls
            // back otherwise; for example, a missing key gives location 1 and position 0.
            topLocation = intOf(args.getSerializable("topLocation"), 1);
            topPosition = intOf(args.getSerializable("topPosition"), 0);
            isSelected = args.getBoolean("isSelected");
        }
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(0);
            }
        });
        refreshData();
        return view;
    }

    private static int intOf(Serializable value, int fallback) {
        return value instanceof Integer ? (Integer) value : fallback;
    }

    public void setBottomEntity(ClassifyBottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
        clearMessage();
        render();
    }

    /** A new mode or choice clears the last answer; a reload of the options (a late reply) keeps it. */
    private void clearMessage() {
        if (messageView != null) {
            messageView.setText("");
        }
    }

    public void setTopSelection(int topLocation, int topPosition, boolean isSelected) {
        this.topLocation = topLocation;
        this.topPosition = topPosition;
        this.isSelected = isSelected;
        clearMessage();
        render();
    }

    public void refreshData() {
        // titleView marks whether the view is alive: it is null before onCreateView and after
        // onDestroyView, so no request is made then.
        if (bottomEntity == null || titleView == null) {
            return;
        }
        HttpClient.getInstance().create(ClassifyApi.class).getManage(bottomEntity.getInfo_id())
                .enqueue(new HttpCallback<BaseEntity<ClassifyManageEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ClassifyManageEntity> response) {
                        manage = response.getData();
                        // In pin mode render does not touch the message, so a late reply keeps an
                        // answer already shown; in refresh mode it rewrites the hint.
                        render();
                    }
                });
    }

    public void render() {
        if (titleView == null) {
            return;
        }
        // Rows are rebuilt from scratch on each call, so the old ones are removed first to avoid
        // duplicates.
        optionsLayout.removeAllViews();
        if (showMode == 1) {
            titleView.setText("刷新信息");
            // With operate_time, the hint names the last refresh time before the standard text;
            // without manage or that time, only the standard text is shown.
            messageView.setText(manage != null && manage.getOperate_time() != null
                    ? "上次刷新：" + manage.getOperate_time() + "，刷新后信息排到列表最前面" : "刷新后信息排到列表最前面");
            confirmView.setText("立即刷新");
            return;
        }
        titleView.setText("置顶信息");
        confirmView.setText("立即置顶");
        if (manage == null || manage.getTop_options() == null) {
            return;
        }
        for (int i = 0; i < manage.getTop_options().size(); i++) {
            ClassifyManageEntity.TopOption option = manage.getTop_options().get(i);
            TextView item = new TextView(getContext());
            item.setText(option.getDays() + "天  ￥" + option.getPrice());
            item.setPadding(30, 24, 30, 24);
            // A row is highlighted only when a choice was made and it is that index; for example,
            // isSelected true with topPosition 1 colours the second row.
            item.setTextColor(isSelected && topPosition == i ? Color.parseColor("#ff7a00") : Color.parseColor("#333333"));
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps the current location and marks this index as chosen, which clears the
                    // message and redraws all rows.
                    setTopSelection(topLocation, position, true);
                }
            });
            optionsLayout.addView(item);
        }
    }

    public void submit() {
        if (bottomEntity == null || submitting) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("info_id", bottomEntity.getInfo_id());
        Call<BaseEntity<ClassifyManageEntity>> call;
        if (showMode == 1) {
            call = HttpClient.getInstance().create(ClassifyApi.class).refresh(params);
        } else {
            // Pinning needs a choice and an index inside the loaded options; with three options,
            // topPosition 3 is rejected while 0 to 2 pass.
            if (!isSelected || manage == null || manage.getTop_options() == null
                    || topPosition >= manage.getTop_options().size()) {
                messageView.setText("请选择置顶时长");
                return;
            }
            params.put("location", topLocation);
            // The server gets the days of the chosen offer, not its index: choosing index 1 of
            // options [1 day, 7 days] sends days 7.
            params.put("days", manage.getTop_options().get(topPosition).getDays());
            call = HttpClient.getInstance().create(ClassifyApi.class).top(params);
        }
        // Set only after validation, so an early return for a missing choice never leaves the flag
        // stuck at true.
        submitting = true;
        call.enqueue(new HttpCallback<BaseEntity<ClassifyManageEntity>>() {
            @Override
            public void onSuc(BaseEntity<ClassifyManageEntity> response) {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onOtherRet(BaseEntity<ClassifyManageEntity> response, int ret) {
                if (messageView != null) {
                    messageView.setText(response.getText());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ClassifyManageEntity>> call, Throwable t, int httpCode) {
                if (messageView != null) {
                    messageView.setText(R.string.http_request_failed);
                }
            }

            @Override
            public void onAfter() {
                submitting = false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling titleView makes render and refreshData skip their work once the view is gone.
        titleView = null;
    }
}
