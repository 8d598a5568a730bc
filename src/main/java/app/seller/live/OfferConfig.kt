/*
 * Holds an offer's nullable reference price, its quantity and per-buyer limit as text, and its
 * discount tiers.
 */
package app.seller.live

data class OfferConfig(
    val referencePriceIrr: Long?,
    val quantity: String,
    val perBuyerLimit: String,
    val tiers: List<TierRow>,
) {
    override fun toString(): String =
        "OfferCfg(referencePriceIrr=$referencePriceIrr, quantity=$quantity, perBuyerLimit=$perBuyerLimit, tiers=$tiers)"
}
