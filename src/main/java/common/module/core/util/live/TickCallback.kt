package common.module.core.util.live

/** Called once a second by LiveTimer. */
interface TickCallback {
    fun onTick()
}
