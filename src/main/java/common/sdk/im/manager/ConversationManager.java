package common.sdk.im.manager;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The app's IM store: conversations by id (the partner's uid or the group id) with their messages. */
public class ConversationManager {
    public static final ConversationManager instance = new ConversationManager();

    private final Map<String, QfConversation> conversations = new LinkedHashMap<>();
    /** Ids of the messages the user deleted: a fetch does not bring them back. */
    private final Set<String> deleted = new HashSet<>();

    /** The conversation with this id, made on first use; null for no id. */
    public synchronized QfConversation getConversation(String id, int chatType) {
        if (id == null) {
            return null;
        }
        QfConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new QfConversation(id, chatType);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized void markDeleted(String messageId) {
        deleted.add(messageId);
    }

    public synchronized boolean isDeleted(String messageId) {
        return deleted.contains(messageId);
    }

    public synchronized void clear() {
        conversations.clear();
        deleted.clear();
    }
}
