/*
 * Drives the first page of the post manage sheet. onCreateView builds the view, takes bottomEntity
 * from the arguments unless setBottomEntity already set one, and calls loadState. loadState asks
 * getManage for the post's info id, then writes the status text and enables or disables the
 * refresh and pin buttons. Button taps never call the server here: they only send empty messages
 * through the handler given to newInstance, and the sheet that owns the handler acts on them.
 */
package com.pelmevex.app27848.classify.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.classify.api.ClassifyApi;
import com.pelmevex.app27848.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app27848.classify.entity.ClassifyManageEntity;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * First page of the manage sheet: the post's review state, and refresh / pin to top once it shows.
 * Asks its sheet through the handler: 0 close, 1 refresh page, 2 pin page.
 */
public class ClassifyManagerFragment extends Fragment {

    /**
     * Set by newInstance; every button sends its message through it.
     */
    public Handler handler;
    public ClassifyBottomEntity bottomEntity;
    public TextView statusView, refreshView, topView, cancelView;
    public ClassifyManageEntity manage;

    public static ClassifyManagerFragment newInstance(Bundle bundle, Handler handler) {
        ClassifyManagerFragment fragment = new ClassifyManagerFragment();
        fragment.setArguments(bundle);
        fragment.handler = handler;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_manager, container, false);
        statusView = view.findViewById(R.id.tv_status);
        refreshView = view.findViewById(R.id.tv_refresh);
        topView = view.findViewById(R.id.tv_top);
        cancelView = view.findViewById(R.id.tv_cancel);
        // A bottomEntity given through setBottomEntity before the view existed wins over the one
        // in the arguments.
        if (bottomEntity == null && getArguments() != null) {
            bottomEntity = (ClassifyBottomEntity) getArguments().getSerializable("bottomEntity");
        }
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the manage reply arrives, manage is null and the tap does nothing;
                // afterwards only status 1 passes, which matches the enabled state set in
                // loadState.
                if (manage != null && manage.getStatus() == 1) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manage != null && manage.getStatus() == 1) {
                    handler.sendEmptyMessage(2);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(0);
            }
        });
        loadState();
        return view;
    }

    /**
     * Can be called before or after the view exists: before, loadState returns early and
     * onCreateView loads later; after, it reloads at once for the new post.
     */
    public void setBottomEntity(ClassifyBottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
        loadState();
    }

    public void loadState() {
        // statusView marks whether the view is alive: it is null before onCreateView and after
        // onDestroyView, so no request is made then.
        if (bottomEntity == null || statusView == null) {
            return;
        }
        HttpClient.getInstance().create(ClassifyApi.class).getManage(bottomEntity.getInfo_id())
                .enqueue(new HttpCallback<BaseEntity<ClassifyManageEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ClassifyManageEntity> response) {
                        manage = response.getData();
                        if (statusView == null) {
                            return;
                        }
                        // Status 1 shows the showing text, with the pinned suffix when
                        // top_effective is true; any other status shows the under-review text.
                        if (manage.getStatus() == 1) {
                            statusView.setText(manage.isTop_effective() ? "显示中 · 置顶中" : "显示中");
                        } else {
                            statusView.setText("审核中，通过后可刷新和置顶");
                        }
                        refreshView.setEnabled(manage.getStatus() == 1);
                        topView.setEnabled(manage.getStatus() == 1);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ClassifyManageEntity> response, int ret) {
                        if (statusView != null) {
                            // A reply with another ret shows the server's own text in the status
                            // line.
                            statusView.setText(response.getText());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ClassifyManageEntity>> call, Throwable t, int httpCode) {
                        if (statusView != null) {
                            statusView.setText(R.string.http_request_failed);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling statusView makes late replies and later loadState calls skip the UI.
        statusView = null;
    }
}
