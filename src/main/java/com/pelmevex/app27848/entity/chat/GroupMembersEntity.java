/*
 * Wraps a GroupMembersData payload with an int ret and a text message. The payload holds a list of
 * ContactsDetailEntity users and an is_end int. Nothing here is validated.
 */
package com.pelmevex.app27848.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.List;

public class GroupMembersEntity {
    private GroupMembersData data;
    private int ret;
    private String text;

    public GroupMembersData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(GroupMembersData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class GroupMembersData {
        /**
         * Null until setUsers is called; the list reference is stored and returned as is, not
         * copied.
         */
        private List<ContactsDetailEntity> users;
        /**
         * An int, not a boolean; this class does not interpret it, and it reads 0 when never set.
         */
        private int is_end;

        public int getIs_end() {
            return is_end;
        }

        public List<ContactsDetailEntity> getUsers() {
            return users;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

        public void setUsers(List<ContactsDetailEntity> users) {
            this.users = users;
        }
    }

}
