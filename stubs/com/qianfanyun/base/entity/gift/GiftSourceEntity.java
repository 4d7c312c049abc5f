/* Stand-in for the maker's base-library GiftSourceEntity: where a gift goes (type, receiver, target). */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

public class GiftSourceEntity implements Serializable {
    private int type;
    private int toUid;
    private int targetId;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getToUid() { return toUid; }
    public void setToUid(int toUid) { this.toUid = toUid; }
    public int getTargetId() { return targetId; }
    public void setTargetId(int targetId) { this.targetId = targetId; }
}
