/* Stand-in for the maker's skin library bean: one module's top-bar look. */
package com.qianfanyun.skinlibrary.bean.config;

public class Module {

    /** One colour fills the bar; two or more make a left-to-right gradient. */
    private String[] bar_color = {"#FFFFFF"};

    public String[] getBar_color() {
        return bar_color;
    }

    public void setBar_color(String[] bar_color) {
        this.bar_color = bar_color;
    }
}
