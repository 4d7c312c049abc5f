/*
 * Holds an Entrance object from the skin library together with an isCancel flag, each with a
 * getter and setter.
 */
package com.pelmevex.app27848.entity;

import com.qianfanyun.skinlibrary.bean.config.Entrance;

public class EntranceEntity {
    private Entrance entrance;

    public Entrance getEntrance() {
        return entrance;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }

    /**
     * Starts false, so isCancel returns false until setCancel(true) is called.
     */
    private boolean isCancel;

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }
}
