/*
 * Hosts the send-red-packet flow for a SendPacketEntity taken from the "red_packet_entity" extra,
 * and finishes at once if the extra is absent. The toolbar is titled by target type, then base
 * settings are requested before any form is shown. On success the person fragment is loaded for
 * chat targets and the group fragment for all others, each receiving the entity in a Bundle. On
 * failure a retry view requests the settings again. The activity listens on the app bus from init
 * to onDestroy, and a payment result of 9000 posts RedPacketSentEvent and closes the screen.
 */
package com.pelmevex.app27848.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app27848.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import common.business.base.event.RedPacketSentEvent;
import com.pelmevex.app27848.util.AppSettings;
import common.base.core.util.setting.BaseSettingListener;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingListener {
    public static final String TAG = SendRedPacketActivity.class.getSimpleName();
    private Toolbar toolbar;
    private SendPacketEntity packetEntity;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // Registration here is paired with unregister in onDestroy; without it the PayResultEvent
        // handler would never run.
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        initToolbar();
        initView();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
    }

    private void initView() {
        if (getIntent() != null) {
            packetEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        // Returning early also skips the settings request, so onBaseSettingReceived is never
        // called for a screen that has no entity.
        if (packetEntity == null) {
            finish();
            return;
        }
        // Chat and group targets get one title and every other target type gets the share title;
        // fragment choice below splits differently.
        if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT
                || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolbar, "发红包");
        } else {
            setBaseBackToolbar(toolbar, "发分享红包");
        }
        AppSettings.getInstance().requestBaseSetting(this);
        // A tap on empty space in the container dismisses the soft keyboard left open by the form
        // fields.
        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(SendRedPacketActivity.this);
            }
        });
    }

    public static void hideKeyboard(SendRedPacketActivity activity) {
        activity.hideSoftKeyboard();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before finishing so that it does not remain over the previous
        // screen.
        hideSoftKeyboard();
        this.finish();
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", packetEntity);

            // Only CHAT uses the person fragment; GROUP and share targets both use the group
            // fragment.
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            } else {
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bundle));
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                // Each tap on the failure view issues a new settings request, so the user can
                // retry any number of times until one succeeds.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSettings.getInstance().requestBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * 支付结果
     */
    public void onEvent(final PayResultEvent result) {
        // A null event is ignored.
        if (result == null) {
            return;
        }

        // Only result code 9000 has an effect: it announces the sent packet with its target type
        // and id, then closes. Any other code leaves the screen open.
        if (result.getResultCode() == 9000) {
            if (packetEntity != null) {
                MyApplication.getBus().post(new RedPacketSentEvent(packetEntity.getTargetType(), packetEntity.getTargetId()));
            }
            // 关闭界面
            finish();
        }
    }
}
