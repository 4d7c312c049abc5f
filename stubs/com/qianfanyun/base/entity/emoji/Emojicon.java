// Stand-in for the qianfanyun base library's emoji entity.
package com.qianfanyun.base.entity.emoji;

import java.io.Serializable;

public class Emojicon implements Serializable {
    private final String emojiStr;

    public Emojicon(String emojiStr) {
        this.emojiStr = emojiStr;
    }

    public String getEmojiStr() {
        return emojiStr;
    }
}
