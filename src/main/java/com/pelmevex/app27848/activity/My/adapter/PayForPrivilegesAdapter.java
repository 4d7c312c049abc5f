/*
 * Shows the membership price options held in priceData. setPriceData does not notify, so the
 * caller must refresh the adapter afterwards. Tapping buy requests an order for that price id. On
 * success it opens PayActivity with the order id. A non-success return shows the server's text,
 * and a network failure shows a generic error toast.
 */
package com.pelmevex.app27848.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.wallet.PayActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.wallet.PrivilegesPayPriceEntity;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import shared.base.core.api.PrivacyDialog;

/** The membership's prices; buying one creates its order and opens the payment screen for it. */
public class PayForPrivilegesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private PrivilegesPayPriceEntity.PriceData priceData;

    public PayForPrivilegesAdapter(Context context) {
        this.mContext = context;
    }

    public void setPriceData(PrivilegesPayPriceEntity.PriceData priceData) {
        this.priceData = priceData;
    }

    @Override
    public int getItemCount() {
        // A null priceData or price list gives zero rows, so onBindViewHolder never runs without
        // data.
        return priceData == null || priceData.getPrice() == null ? 0 : priceData.getPrice().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_privileges_price, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PrivilegesPayPriceEntity.PriceItem item = priceData.getPrice().get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_price_name)).setText(item.name);
        ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText("￥" + item.price);
        TextView buy = holder.itemView.findViewById(R.id.tv_buy);
        // is_meet_vip 0 shows "open", and any other value shows "renew".
        buy.setText(priceData.getIs_meet_vip() == 0 ? "开通" : "续费");
        // The price id is captured at bind time.
        buy.setOnClickListener(v -> buy(item.id));
    }

    private void buy(int priceId) {
        HttpClient.getInstance().create(PrivacyDialog.class).buyMeetPrivileges(priceId).enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                Intent intent = new Intent(mContext, PayActivity.class);
                // fastjson's getIntValue returns 0 when order_id is absent, so PayActivity then
                // receives 0.
                intent.putExtra("pay_info", entity.getData().getIntValue("order_id"));
                mContext.startActivity(intent);
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                // Shows the server's message text for a return code other than success.
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
