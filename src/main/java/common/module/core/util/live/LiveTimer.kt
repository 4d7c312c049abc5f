/*
 * Runs a single self-rescheduling Runnable on the main looper's Handler, guarded by a running
 * flag. start and stop switch the flag, and the Runnable checks it before each callback.
 */
package common.module.core.util.live

import android.os.Handler
import android.os.Looper

/** Ticks its callback once a second on the main thread until stopped. */
class LiveTimer(private val callback: TickCallback) {
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private val tick = object : Runnable {
        override fun run() {
            // Covers a tick that was already dequeued when stop ran, so it neither calls back nor
            // reschedules.
            if (!running) return
            callback.onTick()
            handler.postDelayed(this, 1000L)
        }
    }

    fun start() {
        // A second start would queue a second chain of ticks. The first tick comes 1 s after
        // start, not at once.
        if (running) return
        running = true
        handler.postDelayed(tick, 1000L)
    }

    fun stop() {
        running = false
        // Removing the pending tick ends the chain, and the flag stops any tick in flight.
        handler.removeCallbacks(tick)
    }
}
