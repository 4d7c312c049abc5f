/*
 * Deletes a message by removing it from its conversation's message list when that conversation is
 * found, then marking its id deleted through ConversationManager in either case.
 */
package lib.base.im.store;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import common.sdk.im.manager.ConversationManager;

/** Removes messages from the app's IM store. */
public class MessageStore {
    public static final MessageStore INSTANCE = new MessageStore();

    public void delete(QfMessage message) {
        QfConversation conversation = ConversationManager.instance.getConversation(message.getConversationId(), message.getChat_type());
        if (conversation != null) {
            conversation.getMessageList().remove(message);
        }
        ConversationManager.instance.markDeleted(message.getId());
    }
}
