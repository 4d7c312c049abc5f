/*
 * Pairs a list of module items with an InitStartEntity so both can be passed around as one value.
 * The constructor fills both fields, and either setter can replace one later. Nothing is checked
 * for null, and the list reference is stored as given, so the caller and this object share the
 * same list.
 */
package com.pelmevex.app27848.entity;

import com.qianfanyun.base.entity.InitStartEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class StartMultiEntity {
    private List<ModuleItemEntity>    adListEntity;
    private InitStartEntity initStartEntity;

    public StartMultiEntity(List<ModuleItemEntity> adListEntity, InitStartEntity initStartEntity) {
        this.adListEntity = adListEntity;
        this.initStartEntity = initStartEntity;
    }

    public List<ModuleItemEntity> getAdListEntity() {
        return adListEntity;
    }

    public InitStartEntity getInitStartEntity() {
        return initStartEntity;
    }

    public void setAdListEntity(List<ModuleItemEntity> adListEntity) {
        this.adListEntity = adListEntity;
    }

    public void setInitStartEntity(InitStartEntity initStartEntity) {
        this.initStartEntity = initStartEntity;
    }
}
