package com.pelmevex.app27848.event.forum;

/**
 * A thread type was picked; typeId 0 means all types.
 */
public class TypeSelectEvent {

    private int typeId;

    public TypeSelectEvent(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
