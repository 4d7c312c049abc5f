// Stand-in for com.qianfanyun.base.entity.InitStartEntity (maker's base library): the start-up settings, used only
// as a field type of StartMultiEntity.
package com.qianfanyun.base.entity;

public class InitStartEntity {
}
