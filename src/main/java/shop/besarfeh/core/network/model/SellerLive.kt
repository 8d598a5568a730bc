/*
 * Holds one seller's live sale as a serializable value: its schedule and status, store, main
 * product, price fields, viewer and like counts, and the lots, offers and order count attached to
 * it.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.PriceLabelKind
import shop.besarfeh.core.network.model.Readiness
import shop.besarfeh.core.network.model.SaleType
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, a key missing from the input takes the property's default value.
 * Decoding fails if id, title, format, status, scheduledAt or store is absent, because those
 * properties have no default.
 */
@Serializable
data class SellerLive(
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
    val description: String? = null,
    val lots: List<AuctionLot> = emptyList(),
    val offers: List<FirstNOffer> = emptyList(),
    val ordersCount: Int = 0,
    val readiness: Readiness = Readiness.INCOMPLETE,
    val cancelReason: String? = null,
)
