// Stand-in for the qianfan emoji set: the emojis of a type, in picker order.
package com.qianfan;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

public class DisplayRules {
    private static final String[] FACES = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE2D", "\uD83D\uDE0E",
            "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83D\uDE4F", "\uD83C\uDF89", "\uD83C\uDF39", "\u2764\uFE0F", "\uD83D\uDCAA"};

    public static List<Emojicon> getAllByType(int type) {
        List<Emojicon> list = new ArrayList<>();
        for (String face : FACES) {
            list.add(new Emojicon(face));
        }
        return list;
    }
}
