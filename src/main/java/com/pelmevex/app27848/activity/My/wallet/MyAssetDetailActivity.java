/*
 * Loads one list of wallet records for the given type and shows each record as a title,
 * description and amount. navToActivity puts the type and coin name into the intent. init reads
 * them, builds the title, installs an adapter over the list field and requests the records. The
 * callback swaps the list field and notifies, which works only because the adapter reads the field
 * at bind time and holds no copy.
 */
package com.pelmevex.app27848.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import shared.app.core.api.WalletService;

/** Asset details of one kind: 0 balance, 1 reward money, 2 coins (named by the site's coin name). */
public class MyAssetDetailActivity extends BaseActivity {

    /**
     * Starts empty, so the adapter reports no rows until the response arrives. The callback
     * replaces it rather than appending.
     */
    private JSONArray list = new JSONArray();
    private String title;

    /**
     * type picks the record kind and the title. goldName is only used in the title when type is
     * neither 0 nor 1.
     */
    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_asset_detail);
        setSlideBack();
        // A missing extra means type 0, the balance records.
        int type = getIntent().getIntExtra("type", 0);
        String goldName = getIntent().getStringExtra("gold_name");
        // For example, type 1 gives 奖励金明细, and type 2 with a null goldName gives 金币明细.
        title = type == 0 ? "余额明细" : type == 1 ? "奖励金明细" : (goldName == null ? "金币" : goldName) + "明细";
        setBaseBackToolbar((Toolbar) findViewById(R.id.toolbar), title);
        RecyclerView recyclerView = findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_wallet_record, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // A field missing from a record comes back null from getString, which leaves that
                // text view empty.
                JSONObject item = list.getJSONObject(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_record_title)).setText(item.getString("title"));
                ((TextView) holder.itemView.findViewById(R.id.tv_record_desc)).setText(item.getString("desc"));
                ((TextView) holder.itemView.findViewById(R.id.tv_record_money)).setText(item.getString("money"));
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
        mLoadingView.showLoading(false);
        HttpClient.getInstance().create(WalletService.class).getAssetDetail(type).enqueue(new HttpCallback<BaseEntity<JSONArray>>() {
            @Override
            public void onSuc(BaseEntity<JSONArray> entity) {
                // Null data becomes an empty array, so the size check below and getItemCount still
                // work.
                list = entity.getData() == null ? new JSONArray() : entity.getData();
                recyclerView.getAdapter().notifyDataSetChanged();
                if (list.isEmpty()) {
                    // The empty text reuses the title, for example 暂无余额明细 for type 0.
                    mLoadingView.showEmpty(true, "暂无" + title);
                } else {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<JSONArray> entity, int ret) {
                // Server refusals and network failures both show the failure state with their
                // code.
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<JSONArray>> call, Throwable t, int code) {
                mLoadingView.showFailed(code);
            }
        });
    }
}
