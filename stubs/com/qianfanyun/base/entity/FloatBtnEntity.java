// Stand-in for com.qianfanyun.base.entity.FloatBtnEntity (maker's base library): a channel's floating button, used
// only as a field type of ChannelModuleEntity.
package com.qianfanyun.base.entity;

public class FloatBtnEntity {
}
