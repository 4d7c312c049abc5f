package com.pelmevex.app27848.entity.home;

import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * A dating home page: top modules (type 154 is the header), head modules and the info section.
 */
public class DataEntity {
    private ExtItemEntity ext;
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> head;

    public ExtItemEntity getExt() {
        return ext;
    }

    public void setExt(ExtItemEntity ext) {
        this.ext = ext;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }
}
