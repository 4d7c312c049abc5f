/* Stand-in for the maker's skin library bean: chat switches, as the site's settings the app loaded give them (say_hi 0 = off). */
package com.qianfanyun.skinlibrary.bean.config;

import com.pelmevex.app27848.util.AppSettings;

public class Chat {

    public int getSay_hi() {
        return AppSettings.getInstance().getSayHi();
    }
}
