/*
 * Holds a letter, an isLetter flag that starts false and a ContactsDetailEntity. Nothing ties the
 * flag to which of the other two fields is filled.
 */
package com.pelmevex.app27848.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

public class AllContactsEntity {

    public boolean               isLetter = false;
    public String                letter;
    public ContactsDetailEntity contactsDetailEntity;

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    /**
     * Returns an empty string instead of null, so callers can show or compare the letter without a
     * null check; an unset letter yields "".
     */
    public String getLetter() {
        return letter != null ? letter : "";
    }

    public boolean isLetter() {
        return isLetter;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    public void setIsLetter(boolean isLetter) {
        this.isLetter = isLetter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
