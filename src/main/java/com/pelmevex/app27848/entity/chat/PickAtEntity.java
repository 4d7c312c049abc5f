/*
 * Pairs a ContactsDetailEntity with a letter string. Both are stored by plain setters with no
 * checks.
 */
package com.pelmevex.app27848.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

/**
 * 功能描述：@人物实体
 *
 */
public class PickAtEntity {
    private ContactsDetailEntity contactsDetailEntity;
    private String letter;

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    /**
     * Returns "" when no letter was set, so callers never receive null from this getter.
     */
    public String getLetter() {
        return letter != null ? letter : "";
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
