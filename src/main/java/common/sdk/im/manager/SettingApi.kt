package common.sdk.im.manager

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/** IM send manager: keeps the messages sent in this run and reports each as sent. */
object SettingApi {

    interface Callback {
        fun onSuccess(msg: QfMessage)

        fun onFailure(msg: QfMessage, code: Int, info: String)
    }

    private val sent = ArrayList<QfMessage>()

    fun sendTextMessage(conversationType: Int, msg: QfMessage, callback: Callback?) {
        synchronized(sent) { sent.add(msg) }
        callback?.onSuccess(msg)
    }

    fun getSentMessages(): List<QfMessage> = synchronized(sent) { ArrayList(sent) }
}
