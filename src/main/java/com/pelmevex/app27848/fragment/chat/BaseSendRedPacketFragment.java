/*
 * Subclasses choose through isGroup whether the count row is shown. init reads the
 * SendPacketEntity argument, keeps a live total under the amount field and wires the send button.
 * send checks the amount and count, then creates the order with the target's type and id, the
 * amount, the count and the greeting. A successful order stores order_id and opens the
 * pay-password dialog with the amount the server returned. Typing six characters calls pay, which
 * either shows the success dialog and posts PayResultEvent(9000) after 1.5 seconds, or opens
 * PayActivity for the order when it is not marked as paid.
 */
package com.pelmevex.app27848.fragment.chat;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.wallet.PayActivity;
import com.pelmevex.app27848.base.BaseFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import java.math.BigDecimal;

import app.dialog.PayPasswordDialog;
import app.dialog.PaySuccessDialog;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import shared.base.net.service.RedPacketService;

/**
 * Fills in a red packet (amount, for groups and shares also the count, and a greeting) for the
 * "red_packet_entity" argument, creates its order, and pays it: the pay password first, then, while the order
 * is unpaid, the payment screen. A paid packet shows the success dialog and reports PayResultEvent 9000.
 */
public abstract class BaseSendRedPacketFragment extends BaseFragment {

    private SendPacketEntity packetEntity;
    private EditText numEdit, moneyEdit, msgEdit;
    private TextView totalText;
    private PayPasswordDialog payPasswordDialog;
    /**
     * Set by each successful order creation and read by pay and by the PayActivity intent; a new
     * send overwrites it.
     */
    private int orderId;

    /** Whether the packet is split among several (a group or a share), so its count is asked for. */
    protected abstract boolean isGroup();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_red_packet;
    }

    @Override
    public void init() {
        // Null when the fragment has no arguments; send reads the target type and id from it.
        packetEntity = getArguments() == null ? null : (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        numEdit = rootView.findViewById(R.id.et_num);
        moneyEdit = rootView.findViewById(R.id.et_money);
        msgEdit = rootView.findViewById(R.id.et_msg);
        totalText = rootView.findViewById(R.id.tv_total);
        // For a single packet the count row stays hidden, and send then uses a count of 1.
        rootView.findViewById(R.id.ll_num).setVisibility(isGroup() ? View.VISIBLE : View.GONE);
        moneyEdit.setHint(isGroup() ? "总金额" : "金额");
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live preview of the normalized amount: "12.345" shows ￥12.34, and text that does
                // not parse shows ￥0.00.
                totalText.setText("￥" + format(s.toString()));
            }
        });
        rootView.findViewById(R.id.btn_send).setOnClickListener(v -> send());
    }

    private static String format(String money) {
        try {
            // Truncates to two decimals: "1.999" gives "1.99" and "5" gives "5.00". Any text that
            // BigDecimal cannot parse, the empty string included, falls to "0.00". toPlainString
            // never uses exponent form, so "1E+3" gives "1000.00".
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    private void send() {
        String money = format(moneyEdit.getText().toString());
        // money has already been normalized, so parsing cannot fail here. An amount such as 0.001
        // truncates to 0.00 and is rejected like an empty field.
        if (new BigDecimal(money).signum() <= 0) {
            Toast.makeText(mContext, "请输入红包金额", Toast.LENGTH_SHORT).show();
            return;
        }
        int num = 1;
        if (isGroup()) {
            try {
                num = Integer.parseInt(numEdit.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Text that is not a number becomes 0, so it gets the same prompt as zero or a
                // negative count.
                num = 0;
            }
            if (num < 1) {
                Toast.makeText(mContext, "请输入红包个数", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // An empty greeting falls back to the field's hint text, so the request always carries
        // one.
        String msg = TextUtils.isEmpty(msgEdit.getText()) ? msgEdit.getHint().toString() : msgEdit.getText().toString();
        HttpClient.getInstance().create(RedPacketService.class)
                .sendRedPacket(packetEntity.getTargetType(), packetEntity.getTargetId(), money, num, msg)
                .enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onSuc(BaseEntity<JSONObject> entity) {
                        orderId = entity.getData().getIntValue("order_id");
                        // The dialog shows the amount the server returned for the order, not the
                        // text typed in.
                        showPayPassword(entity.getData().getString("money"));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                        Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
                        Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showPayPassword(String money) {
        // Created once and reused across sends, so only one watcher is ever attached to the
        // password field.
        if (payPasswordDialog == null) {
            payPasswordDialog = new PayPasswordDialog(mContext);
            payPasswordDialog.getPasswordEditText().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires when the field holds exactly six characters; pay uses the orderId
                    // stored by the latest successful send.
                    if (s.length() == 6) {
                        pay(s.toString());
                    }
                }
            });
        }
        payPasswordDialog.setMoneyText("￥" + money);
        payPasswordDialog.show();
    }

    private void pay(String password) {
        HttpClient.getInstance().create(RedPacketService.class).payRedPacket(orderId, password).enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                payPasswordDialog.dismiss();
                // The success path needs data with paid set to true; missing data or paid false
                // opens PayActivity to finish paying the same order.
                if (entity.getData() != null && entity.getData().getBooleanValue("paid")) {
                    final PaySuccessDialog successDialog = new PaySuccessDialog(mContext);
                    successDialog.show();
                    // The 1.5 second delay keeps the success dialog on screen before it closes and
                    // the result event is posted.
                    rootView.postDelayed(() -> {
                        successDialog.dismiss();
                        MyApplication.getBus().post(new PayResultEvent(9000));
                    }, 1500);
                } else {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("pay_info", orderId);
                    startActivity(intent);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
                // Clearing the field lets the user type the password again; a length of 0 does not
                // start another pay call.
                payPasswordDialog.getPasswordEditText().clearText();
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                // A network failure also clears the field, so the next six characters typed retry
                // the same order.
                payPasswordDialog.getPasswordEditText().clearText();
            }
        });
    }
}
