/*
 * Holds the data for one live-sale card: its sale format and status, timing, viewer and like
 * counts, the store, the main product, and prices in IRR with the kind of price label to show. It
 * is serializable, and defaults let the JSON leave out optional fields. A second constructor
 * builds a card for a session that has not started yet.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.PriceLabelKind
import shop.besarfeh.core.network.model.SaleType
import kotlinx.serialization.Serializable

/**
 * When decoding, kotlinx.serialization fills any missing field that has a default with that
 * default. So id, title, format, status, scheduledAt and store must be in the JSON, and the other
 * fields may be left out.
 */
@Serializable
data class LiveCard(
    val id: String,
    val title: String,
    val coverUrl: String? = null,
    val format: SaleType,
    val status: LiveStatus,
    val scheduledAt: String,
    val startedAt: String? = null,
    val plannedDurationMin: Int = 0,
    val viewerCount: Int = 0,
    val store: StoreSummary,
    val mainProduct: MainProduct? = null,
    val priceLabelKind: PriceLabelKind = PriceLabelKind.STARTING_BID,
    val priceIrr: Long? = null,
    val referencePriceIrr: Long? = null,
    val category: Category? = null,
    val reminded: Boolean = false,
    val likeCount: Int = 0,
    val liked: Boolean = false,
) {
    /**
     * Builds a card that has not started: status is set to SCHEDULED. startedAt and category take
     * null, counts take 0, and reminded and liked take false. Serialization does not use this
     * constructor; it uses only the primary one.
     */
    constructor(
        id: String,
        title: String,
        coverUrl: String?,
        format: SaleType,
        scheduledAt: String,
        plannedDurationMin: Int,
        store: StoreSummary,
        mainProduct: MainProduct?,
        priceLabelKind: PriceLabelKind,
        priceIrr: Long?,
        referencePriceIrr: Long?,
    ) : this(
        id = id,
        title = title,
        coverUrl = coverUrl,
        format = format,
        status = LiveStatus.SCHEDULED,
        scheduledAt = scheduledAt,
        plannedDurationMin = plannedDurationMin,
        store = store,
        mainProduct = mainProduct,
        priceLabelKind = priceLabelKind,
        priceIrr = priceIrr,
        referencePriceIrr = referencePriceIrr,
    )
}
