package app.core.net.util;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.util.UserManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;
import com.qianfanyun.base.entity.event.chat.ShareChatEvent;
import com.qianfanyun.base.entity.webview.ShareEntity;

import java.util.List;

/** Shares content into chats: a share card message (ext shareInfo) sent to each chosen chat. */
public class SettingApi {

    /**
     * Builds one share card message per chosen chat and hands each to the IM SDK's
     * sendCustomMessage. The card is a JSON string stored in the message's shareInfo ext, and the
     * SDK's callback reports the result of every send on its own: each success shows a toast and
     * posts ShareChatEvent on the app bus, each failure shows the reason. An empty list sends
     * nothing.
     */
    public static void shareToChats(final Activity activity, FragmentManager fragmentManager, List<ChatRecentlyEntity> chats,
                                    ShareEntity shareEntity, boolean showDialog) {
        for (ChatRecentlyEntity chat : chats) {
            QfMessage message = new QfMessage();
            // A client-side id built from System.nanoTime, with a "local_" prefix.
            message.setId("local_" + System.nanoTime());
            message.setType(1);
            // The chat's uid serves as both the recipient and the conversation id.
            message.setTo(chat.getUid());
            message.setConversationId(chat.getUid());
            message.setFrom(String.valueOf(UserManager.getInstance().getUid()));
            JSONObject shareInfo = new JSONObject();
            shareInfo.put("shareType", 0);
            // A null shareEntity still sends a card, with empty title, text and URL.
            shareInfo.put("shareTitle", shareEntity == null ? "" : shareEntity.getTitle());
            shareInfo.put("shareContent", shareEntity == null ? "" : shareEntity.getDesc());
            shareInfo.put("shareURL", shareEntity == null ? "" : shareEntity.getUrl());
            message.putExt("shareInfo", shareInfo.toJSONString());
            // The message content mirrors the card title.
            message.setContent(shareInfo.getString("shareTitle"));
            common.sdk.im.manager.SettingApi.INSTANCE.sendCustomMessage(chat.getChatType(), message,
                    new common.sdk.im.manager.SettingApi.Callback() {
                        @Override
                        public void onSuccess(QfMessage msg) {
                            // Runs once per successful chat, so sharing to three chats can show
                            // three toasts and post three events.
                            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                            MyApplication.getBus().post(new ShareChatEvent());
                        }

                        @Override
                        public void onFailure(QfMessage msg, int code, String info) {
                            // Shows the info text the SDK returns with the failure.
                            Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
