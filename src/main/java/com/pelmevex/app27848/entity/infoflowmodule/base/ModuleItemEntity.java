package com.pelmevex.app27848.entity.infoflowmodule.base;

import java.io.Serializable;

/**
 * One module of a feed: its type, its line style and its data (a JSONObject as parsed).
 */
public class ModuleItemEntity implements Serializable {

    private int type;
    private int line;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
