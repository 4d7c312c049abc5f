/*
 * Stand-in for the maker's IM library (com.qianfan.qfim): one conversation with its messages, kept in the app's
 * IM store (common.sdk.im.manager.ConversationManager). type: 1 single chat, 2 group.
 */
package com.qianfan.qfim.db.dbhelper.model.im;

import java.util.ArrayList;
import java.util.List;

public class QfConversation {
    private final String id;
    private final int type;
    private final List<QfMessage> messages = new ArrayList<>();
    private final List<String> readBy = new ArrayList<>();

    public QfConversation(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() { return id; }
    public int getType() { return type; }

    public List<QfMessage> getMessageList() { return messages; }

    /** Marks every received message read (status 2) for the given reader. */
    public void markAllMessageRead(String userId) {
        for (QfMessage m : messages) {
            if (m.getDirect() == 0) m.setStatus(2);
        }
        if (userId != null && !readBy.contains(userId)) readBy.add(userId);
    }
}
