/*
 * Pairs a uid with a list of UMengInfoEntity messages and derives two values from that list: its
 * final element, and how many elements have getIsRead() equal to 0. Both derived values are
 * computed on each call from the current list, so they reflect any change made through the list
 * reference.
 */
package com.pelmevex.app27848.entity.chat;

import com.wangjing.dbhelper.model.UMengInfoEntity;

import java.util.List;

/**
 * 功能描述：游客会话实例
 *
 */
public class NoLoginConversation {

    private String uid;

    private List<UMengInfoEntity> uMengInfoEntities;

    public NoLoginConversation() {
    }

    /**
     * Treats the final element as the latest; a three-item list returns the element at index 2,
     * and a null or empty list returns null.
     */
    public UMengInfoEntity getLastMessage() {
        if (uMengInfoEntities != null && uMengInfoEntities.size() > 0) {
            return uMengInfoEntities.get(uMengInfoEntities.size() - 1);
        }
        return null;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Counts entries whose getIsRead() is 0, so entries marked 1 or any other value are skipped;
     * for example, read flags 0, 1, 0 give 2, and a null or empty list gives 0.
     */
    public int getUnReadCount() {
        int count = 0;
        if (uMengInfoEntities != null && uMengInfoEntities.size() > 0) {
            for (UMengInfoEntity uMengInfoEntity : uMengInfoEntities) {
                if (uMengInfoEntity.getIsRead() == 0) {
                    count++;
                }
            }
        }
        return count;
    }

    public List<UMengInfoEntity> getuMengInfoEntities() {
        return uMengInfoEntities;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setuMengInfoEntities(List<UMengInfoEntity> uMengInfoEntities) {
        this.uMengInfoEntities = uMengInfoEntities;
    }

    /**
     * The no-argument constructor leaves uid and the list null; this one sets only uid, so the
     * list stays null until setuMengInfoEntities is called.
     */
    public NoLoginConversation(String uid) {
        this.uid = uid;
    }
}
