/* Stand-in for the maker's skin library bean: the log-in screens' style ("1" plain, "2" with background). */
package com.qianfanyun.skinlibrary.bean.config;

public class Login {

    private String style = "2";

    public String getStyle() {
        return style;
    }
}
