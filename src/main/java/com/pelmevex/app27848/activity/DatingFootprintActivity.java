/*
 * Shows the visitors to the user's dating home page as a paged list, fetched from
 * DatingApi.getFootprints into a DatingFootprintAdapter. init builds the list and requests page 1.
 * loadData appends each non-empty page and advances page, then sets the footer state; that state
 * decides whether the adapter later posts 1104 or 1106 back to the handler, which calls loadData
 * again. The page field is shared by the request, the empty check and showFailed, so a failure on
 * page 1 uses the full-screen loading view and a later failure uses only the footer.
 */
package com.pelmevex.app27848.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.api.dating.DatingApi;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.MeetRecordListEntity;
import com.pelmevex.app27848.fragment.adapter.DatingFootprintAdapter;

import java.util.ArrayList;
import java.util.List;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * Who visited my dating home page: the DatingFootprintAdapter list, paged; the footer's load-more (1104) and
 * retry (1106) come back as handler messages.
 */
public class DatingFootprintActivity extends BaseActivity {

    private DatingFootprintAdapter adapter;
    /**
     * Next page to request. It starts at 1 and moves forward only after a page that returned
     * items, so a failed or empty request leaves it unchanged and a retry asks for the same page.
     */
    private int page = 1;

    /**
     * Bound to the main looper, so the adapter's footer messages run loadData on the UI thread.
     * Before the request starts, the footer is switched to 1103.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1104 || msg.what == 1106) {
                adapter.setFooterState(1103);
                loadData();
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_footprint);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets this handler so that its footer can post the 1104 and 1106 messages.
        adapter = new DatingFootprintAdapter(mContext, 1, handler);
        // Starting from an empty list lets addData append from the first page on.
        adapter.setData(new ArrayList<MeetRecordListEntity>());
        recyclerView.setAdapter(adapter);
        mLoadingView.showLoading();
        loadData();
    }

    private void loadData() {
        HttpClient.getInstance().create(DatingApi.class).getFootprints(page)
                .enqueue(new HttpCallback<BaseEntity<List<MeetRecordListEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MeetRecordListEntity>> response) {
                        List<MeetRecordListEntity> list = response.getData();
                        // An empty first page means nobody has visited, so the empty view replaces
                        // the list and the footer is left as it is.
                        if (page == 1 && (list == null || list.isEmpty())) {
                            mLoadingView.showEmpty();
                            return;
                        }
                        mLoadingView.dismissLoadingView();
                        if (list != null && !list.isEmpty()) {
                            adapter.addData(list);
                            page++;
                        }
                        // A page with 10 or more items gets footer 1104, which lets the user load
                        // more. For example, 10 items give 1104 and 7 items give 1105; a null list
                        // on a later page also gives 1105.
                        adapter.setFooterState(list != null && list.size() >= 10 ? 1104 : 1105);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MeetRecordListEntity>> response, int ret) {
                        showFailed();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MeetRecordListEntity>>> call, Throwable t, int httpCode) {
                        showFailed();
                    }
                });
    }

    /**
     * Page 1 has nothing on screen yet, so a failure there uses the loading view with
     * tap-to-retry. A later page keeps its items and only switches the footer to 1106, whose tap
     * comes back through the handler.
     */
    private void showFailed() {
        if (page == 1) {
            mLoadingView.showFailed();
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        } else {
            adapter.setFooterState(1106);
        }
    }
}
