package com.pelmevex.app27848.classify.entity;

import java.io.Serializable;

/**
 * The post a manage sheet acts on: its info id, and where it sits in the list that opened the sheet.
 */
public class ClassifyBottomEntity implements Serializable {
    private int info_id;
    private int position;
    private int index;

    public ClassifyBottomEntity() {
    }

    public ClassifyBottomEntity(int info_id, int position, int index) {
        this.info_id = info_id;
        this.position = position;
        this.index = index;
    }

    public int getInfo_id() {
        return info_id;
    }

    public int getPosition() {
        return position;
    }

    public int getIndex() {
        return index;
    }
}
