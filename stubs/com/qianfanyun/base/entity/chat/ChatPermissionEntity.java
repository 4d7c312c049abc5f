/* Stand-in for the maker's base library: whether the user may chat (a fastjson target; no member is called). */
package com.qianfanyun.base.entity.chat;

public class ChatPermissionEntity {
}
