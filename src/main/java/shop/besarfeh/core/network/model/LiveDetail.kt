package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.SaleType

/**
 * Wire shape of a live: the live itself together with its lots, offers and the
 * viewer's reminder and like state.
 */
@Serializable
data class LiveDetail(
    val id: String,
    val title: String,
    val description: String? = null,
    val coverUrl: String? = null,
    val format: SaleType,
    val status: LiveStatus,
    val scheduledAt: String,
    val plannedDurationMin: Int = 0,
    val startedAt: String? = null,
    val endedAt: String? = null,
    val cancelReason: String? = null,
    val viewerCount: Int = 0,
    val category: Category? = null,
    val store: Store,
    val lots: List<AuctionLot> = emptyList(),
    val offers: List<FirstNOffer> = emptyList(),
    val reminded: Boolean = false,
    val likeCount: Int = 0,
    val liked: Boolean = false,
    val policyNotes: String? = null,
)
