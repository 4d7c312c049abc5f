package lib.base.app.router.calc

import java.math.BigDecimal
import java.math.RoundingMode

/** Decimal arithmetic. */
object LiveRoomHelper {

    /** v1 / v2 rounded half-up to [scale] decimals. */
    fun divide(v1: Double, v2: Double, scale: Int): Double =
        BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).toDouble()
}
