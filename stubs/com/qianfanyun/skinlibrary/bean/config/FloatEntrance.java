/*
 * Stand-in for the skin library's config bean com.qianfanyun.skinlibrary.bean.config.FloatEntrance (a page's
 * floating entrance), written from its callers, which only pass it on.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class FloatEntrance implements Serializable {
}
