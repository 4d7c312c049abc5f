// Stand-in for com.qianfanyun.base.util.FontScaleUtil (maker's base library), written from its callers: keeps the
// app's font scale in the settings and gives screens a context that uses it.
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.res.Configuration;

import common.kit.util.store.KeyValueStore;

public class FontScaleUtil {

    private static final String KEY = "font_scale";

    /** Stores the scale; screens created from now on take it through wrap. */
    public static void updateFontScale(float scale) {
        KeyValueStore.getInstance().putFloat(KEY, scale);
    }

    public static float getFontScale() {
        return KeyValueStore.getInstance().getFloat(KEY, 1.0F);
    }

    /** The context a screen attaches: newBase with the stored font scale, or newBase itself at scale 1. */
    public static Context wrap(Context newBase) {
        float scale = getFontScale();
        Configuration configuration = newBase.getResources().getConfiguration();
        if (scale == configuration.fontScale) {
            return newBase;
        }
        Configuration scaled = new Configuration(configuration);
        scaled.fontScale = scale;
        return newBase.createConfigurationContext(scaled);
    }
}
