/* Stand-in for the maker's skin library bean: chat switches (say_hi 0 = off). */
package com.qianfanyun.skinlibrary.bean.config;

public class Chat {

    private int say_hi;

    public int getSay_hi() {
        return say_hi;
    }
}
