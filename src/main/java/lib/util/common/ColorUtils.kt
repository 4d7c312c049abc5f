package lib.util.common

object ColorUtils {

    /** The colour with its alpha set to [alpha] (0..1, clamped). */
    @JvmStatic
    fun applyAlpha(color: Int, alpha: Float): Int {
        val a = if (alpha.isNaN()) 0f else alpha.coerceIn(0f, 1f)
        return (color and 0x00FFFFFF) or ((a * 255).toInt() shl 24)
    }
}
