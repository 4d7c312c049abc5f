/*
 * The five send methods all delegate to one private send. That method files the message in
 * ConversationManager's shared conversation for its id, records it in the sent list, sets its
 * local fields and status, and then posts it through ChatService. The reply updates send_status
 * and id on the same QfMessage object, which the conversation list and any open chat also hold.
 * fetchMessages and recall change that same shared list or message in place and then run the
 * listener. Network replies arrive through HttpCallback, so these changes happen after the calling
 * method has returned.
 */
package common.sdk.im.manager

import app.base.api.service.ChatService
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.pelmevex.app27848.base.retrofit.BaseEntity
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent
import common.kit.http.HttpClient
import lib.base.core.callback.HttpCallback
import retrofit2.Call

/**
 * IM send manager: stores each message in its conversation (ConversationManager), delivers it through the
 * backend and reports its status (send_status 1 sending, 2 sent, 3 failed) to the message's listener and the
 * callback. Fetches the messages the partner sent (fetchMessages) into the conversation, save those the user
 * deleted; a fetch that brings news and a recall tell the listener (the open chat) to redraw.
 */
object SettingApi {

    /**
     * Reports the result for each message handed to a send method. It is called after the
     * message's own status listener.
     */
    interface Callback {
        fun onSuccess(msg: QfMessage)

        fun onFailure(msg: QfMessage, code: Int, info: String)
    }

    /**
     * Holds every message passed to send, kept unique by contains, in send order. Access is
     * synchronized on the list itself.
     */
    private val sent = ArrayList<QfMessage>()

    /** Told when a conversation's messages change outside a send. */
    var listener: Runnable? = null

    /**
     * All five send methods share one path. The message's contentObject, not the method called,
     * decides the body sent.
     */
    fun sendTextMessage(conversationType: Int, msg: QfMessage, callback: Callback?) = send(conversationType, msg, callback)

    fun sendImageMessage(conversationType: Int, msg: QfMessage, callback: Callback?) = send(conversationType, msg, callback)

    fun sendVoiceMessage(conversationType: Int, msg: QfMessage, callback: Callback?) = send(conversationType, msg, callback)

    fun sendVideoMessage(conversationType: Int, msg: QfMessage, callback: Callback?) = send(conversationType, msg, callback)

    fun sendCustomMessage(conversationType: Int, msg: QfMessage, callback: Callback?) = send(conversationType, msg, callback)

    /**
     * Only sets the status field in memory.
     */
    fun sendReadReceipt(msg: QfMessage) {
        msg.status = 2
    }

    fun recallChatMessage(msg: QfMessage) = recall(msg)

    fun recallGroupMessage(msg: QfMessage) = recall(msg)

    /**
     * Returns a copy made under the lock, so callers can iterate it while sends keep adding.
     */
    fun getSentMessages(): List<QfMessage> = synchronized(sent) { ArrayList(sent) }

    /**
     * Only onSuc is overridden, so the message becomes type -1 and the listener runs only when the
     * backend accepts the recall.
     */
    private fun recall(msg: QfMessage) {
        HttpClient.getInstance().create(ChatService::class.java).recallMessage(msg.id)
            .enqueue(object : HttpCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>) {
                    msg.type = -1
                    listener?.run()
                }
            })
    }

    fun fetchMessages(conversationType: Int, conversationId: String?) {
        // A null id returns before any request is made.
        conversationId ?: return
        HttpClient.getInstance().create(ChatService::class.java).getMessages(conversationId)
            .enqueue(object : HttpCallback<BaseEntity<JSONArray>>() {
                override fun onSuc(response: BaseEntity<JSONArray>) {
                    // Gets the conversation, creating it if needed, and takes its live
                    // messageList. Items added here are seen by anyone who holds the conversation.
                    val list = ConversationManager.instance.getConversation(conversationId, conversationType).messageList
                    var changed = false
                    // A null data array gives an empty loop, so nothing changes and the listener
                    // is not run.
                    for (item in response.data ?: JSONArray()) {
                        val m = item as JSONObject
                        // Looks for an existing message with the same id by a linear search over
                        // the list.
                        val known = list.firstOrNull { it.id == m.getString("id") }
                        // Adds a message only if it is unknown, not recalled and not deleted by
                        // the user. A message already recalled on the server is never added.
                        if (known == null && !m.getBooleanValue("recalled") && !ConversationManager.instance.isDeleted(m.getString("id"))) {
                            list.add(received(m, conversationId, conversationType))
                            changed = true
                        } else if (known != null && known.type != -1 && m.getBooleanValue("recalled")) {
                            known.type = -1
                            known.content = "对方撤回了一条消息"
                            changed = true
                        }
                    }
                    // The listener runs at most once per fetch, and only if something was added or
                    // marked.
                    if (changed) listener?.run()
                }
            })
    }

    /**
     * Builds an incoming message (direct 0; send sets 1). The type code selects the content class:
     * 2 image, 3 voice, 4 video, 5 location, and any other code is text. The content string
     * becomes the url, or the address for a location.
     */
    private fun received(m: JSONObject, conversationId: String, conversationType: Int) = QfMessage().apply {
        id = m.getString("id")
        type = m.getIntValue("type")
        direct = 0
        chat_type = conversationType
        this.conversationId = conversationId
        from = m.getString("from")
        send_time = m.getLongValue("time")
        content = m.getString("content")
        contentObject = when (type) {
            2 -> QfImageMessageContent().also { it.url = content }
            3 -> QfVoiceMessageContent().also { it.url = content }
            4 -> QfVideoMessageContent().also {
                it.url = content
                it.cover = m.getString("cover")
                it.length = m.getIntValue("length")
                it.size = m.getLongValue("size")
                it.width = m.getIntValue("width")
                it.height = m.getIntValue("height")
            }
            5 -> QfLocationMessageContent().also { it.address = content }
            else -> QfTextMessageContent(content)
        }
    }

    private fun send(conversationType: Int, msg: QfMessage, callback: Callback?) {
        // A message with no conversation id is filed under its recipient.
        if (msg.conversationId == null) {
            msg.conversationId = msg.to
        }
        val conversation = ConversationManager.instance.getConversation(msg.conversationId, conversationType)
        // The contains checks on the conversation and on the sent list let a failed message be
        // sent again without being stored twice.
        if (conversation != null && !conversation.messageList.contains(msg)) {
            conversation.messageList.add(msg)
        }
        synchronized(sent) { if (!sent.contains(msg)) sent.add(msg) }
        msg.direct = 1
        msg.chat_type = conversationType
        // A resend keeps the original send_time.
        if (msg.send_time == 0L) {
            msg.send_time = System.currentTimeMillis()
        }
        // The message is marked as sending, with progress 0, before the request starts.
        msg.send_status = 1
        msg.messageSendStatusListener?.onProgress(0)
        HttpClient.getInstance().create(ChatService::class.java)
            .sendMessage(msg.to, conversationType, msg.type, bodyOf(msg))
            .enqueue(object : HttpCallback<BaseEntity<JSONObject>>() {
                override fun onSuc(response: BaseEntity<JSONObject>) {
                    // The id from the server replaces the local one only when the reply carries
                    // one.
                    response.data?.getString("id")?.let { msg.id = it }
                    msg.send_status = 2
                    msg.messageSendStatusListener?.onProgress(100)
                    msg.messageSendStatusListener?.onSuccess()
                    callback?.onSuccess(msg)
                }

                // A reply with a non-success ret fails with that ret and the reply text. A
                // transport failure uses the HTTP code and the exception's text.
                override fun onOtherRet(response: BaseEntity<JSONObject>, ret: Int) {
                    failed(ret, response.text ?: "")
                }

                override fun onFail(call: Call<BaseEntity<JSONObject>>, t: Throwable, httpCode: Int) {
                    failed(httpCode, t.toString())
                }

                // Marks the message failed, then tells the message's listener, then the callback.
                private fun failed(code: Int, info: String) {
                    msg.send_status = 3
                    msg.messageSendStatusListener?.onError(code, info)
                    callback?.onFailure(msg, code, info)
                }
            })
    }

    /**
     * Text sends its messageText. Image, voice and video send their remote url, or the local path
     * if there is no url. Any other content sends msg.content.
     */
    private fun bodyOf(msg: QfMessage): String? = when (val content = msg.contentObject) {
        is QfTextMessageContent -> content.messageText
        is QfImageMessageContent -> content.url ?: content.local_path
        is QfVoiceMessageContent -> content.url ?: content.local_path
        is QfVideoMessageContent -> content.url ?: content.local_path
        else -> msg.content
    }
}
