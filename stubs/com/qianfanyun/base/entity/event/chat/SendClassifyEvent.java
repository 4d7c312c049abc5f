/* Stand-in for the maker's base library: posted when a chat's local classify card asks to be sent. */
package com.qianfanyun.base.entity.event.chat;

public class SendClassifyEvent {
}
