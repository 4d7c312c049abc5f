package com.pelmevex.app27848.entity;

/** A WeChat mini-program a post links to; the post entities hold it as a field only. */
public class WxParams {
}
