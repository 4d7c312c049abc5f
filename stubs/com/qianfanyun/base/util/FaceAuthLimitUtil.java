// Stand-in for the qianfanyun base library's face-verification gate: reports whether a scene needs face verification first.
package com.qianfanyun.base.util;

public class FaceAuthLimitUtil {
    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();
    public static final FaceAuthLimitUtil Companion = INSTANCE;

    // scenes the server asked to verify first
    public static final java.util.Set<Integer> limitedScenes = new java.util.HashSet<>();

    public boolean isLimited(int scene) {
        return limitedScenes.contains(scene);
    }
}
