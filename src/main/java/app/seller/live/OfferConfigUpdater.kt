package app.seller.live

// which: 0 updates the reference price, 1 the quantity, anything else the per-buyer limit.
class OfferConfigUpdater(
    private val onUpdate: (OfferConfig) -> Unit,
    private val offer: OfferConfig,
    private val which: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (which) {
            // p1 must be a Long or null; any other type throws ClassCastException.
            0 -> onUpdate(offer.copy(referencePriceIrr = p1 as Long?))
            // Quantity and limit keep only the digits of the input.
            1 -> onUpdate(offer.copy(quantity = extractDigits(p1 as String)))
            else -> onUpdate(offer.copy(perBuyerLimit = extractDigits(p1 as String)))
        }
    }
}
