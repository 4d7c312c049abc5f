/* Stand-in for the maker's base library: posted once content was shared into a chat. */
package com.qianfanyun.base.entity.event.chat;

public class ShareChatEvent {
}
