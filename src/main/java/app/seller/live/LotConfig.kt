/*
 * Per-lot auction settings. The prices are optional and the duration defaults to 120 seconds.
 */
package app.seller.live

data class LotCfg(
  val startPriceIrr: Long? = null,
  val minIncrementIrr: Long? = null,
  val durationSec: Int = 120,
)
