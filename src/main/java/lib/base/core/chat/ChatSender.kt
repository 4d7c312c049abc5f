package lib.base.core.chat

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.qianfanyun.base.entity.pai.PaiChatEntity
import common.sdk.im.manager.SettingApi

/** Sends the chat text a greeting reply carries to the greeted user. */
object ChatSender {

    fun sendPaiChat(data: PaiChatEntity.PaiChatData, callback: SettingApi.Callback?) {
        val msg = QfMessage()
        msg.id = System.currentTimeMillis().toString()
        msg.to = data.uid.toString()
        msg.content = data.message
        SettingApi.sendTextMessage(1, msg, callback)
    }
}
