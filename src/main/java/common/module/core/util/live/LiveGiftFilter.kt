package common.module.core.util.live

/** Whether a gift is already on screen. */
object LiveGiftFilter {
    @JvmStatic
    fun isDuplicate(giftId: Int, shown: Collection<*>?): Boolean = shown?.contains(giftId) == true
}
