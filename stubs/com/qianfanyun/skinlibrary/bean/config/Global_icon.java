/* Stand-in for the maker's skin library bean: global icon switches. */
package com.qianfanyun.skinlibrary.bean.config;

public class Global_icon {

    private final Chat chat = new Chat();

    public Chat getChat() {
        return chat;
    }
}
