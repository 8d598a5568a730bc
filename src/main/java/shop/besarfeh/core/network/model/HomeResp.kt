/*
 * Carries three LiveCard lists, categories and store summaries as one serializable response.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty list, so an absent key decodes as empty rather than failing.
 */
@Serializable
data class HomeResp(
    val liveNow: List<LiveCard> = emptyList(),
    val startingSoon: List<LiveCard> = emptyList(),
    val newest: List<LiveCard> = emptyList(),
    val categories: List<Category> = emptyList(),
    val sellers: List<StoreSummary> = emptyList()
)
