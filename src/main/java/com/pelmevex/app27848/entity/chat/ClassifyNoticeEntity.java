package com.pelmevex.app27848.entity.chat;

/**
 * 功能描述：分类通知设置实体
 *
 */
public class ClassifyNoticeEntity {
}
