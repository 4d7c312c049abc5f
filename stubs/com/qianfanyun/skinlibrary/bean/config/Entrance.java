/* Stand-in for the maker's skin library bean: an entrance of the app's configuration. */
package com.qianfanyun.skinlibrary.bean.config;

public class Entrance {
}
