/*
 * Loads one page of live cards for a cursor. It turns the keyword, filters, following flag and
 * time range into a search request sorted by "newest", and returns the page's items with the next
 * cursor, which is null when the response has none.
 */
package app.shop.ui

import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.SaleType
import shop.besarfeh.core.network.model.LiveCard
import app.shop.ui.SearchRequestBuilder
import app.api.ApiClientProvider

internal class LiveListLoader(
    private val keyword: String,
    private val filters: LiveFilters,
    private val followingOnly: Boolean,
    private val startTime: Long?,
    private val endTime: Long?,
) {
    suspend operator fun invoke(cursor: String?): Pair<List<LiveCard>, String?> {
        // An empty keyword or category becomes null, and followingOnly false becomes null rather
        // than false, so these reach the request builder as absent values.
        val normalizedKeyword = keyword.ifEmpty { null }
        val saleTypeFilter: SaleType? = filters.saleType
        // valueOf throws IllegalArgumentException for a string that names no LiveStatus constant;
        // a null status stays null.
        val statusFilter = filters.status?.let { LiveStatus.valueOf(it) }
        val categoryFilter = filters.category.ifEmpty { null }
        val followingFilter = if (followingOnly) true else null

        return ApiClientProvider.get().lives(
            SearchRequestBuilder(
                keyword = normalizedKeyword,
                saleTypeFilter = saleTypeFilter,
                statusFilter = statusFilter,
                categoryFilter = categoryFilter,
                startTime = startTime,
                endTime = endTime,
                sortOrder = "newest",
                cursor = cursor,
                followingFilter = followingFilter,
            ).build(),
        ).let { Pair(it.items, it.nextCursor) }
    }
}
