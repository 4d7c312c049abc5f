package com.pelmevex.app27848.entity.infoflowmodule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The video module of a paid video's detail head. */
public class InfoFlowVideoEntity implements Serializable {
    private List<ContentPayVideoInfo> items = new ArrayList<>();

    public List<ContentPayVideoInfo> getItems() { return items; }
    public void setItems(List<ContentPayVideoInfo> items) { this.items = items; }
}
