package app.shop.ui

import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.SaleType

/**
 * The query of `GET lives`: each filter that is set becomes one entry, the unset ones are left
 * out (the query map takes no nulls).
 */
class SearchRequestBuilder(
    val keyword: String? = null,
    val saleTypeFilter: SaleType? = null,
    val statusFilter: LiveStatus? = null,
    val categoryFilter: String? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val sortOrder: String? = null,
    val cursor: String? = null,
    val followingFilter: Boolean? = null,
    val live: Boolean? = null,
) {
    fun build(): Map<String, String> = buildMap {
        keyword?.let { put("q", it) }
        saleTypeFilter?.let { put("format", it.name) }
        statusFilter?.let { put("status", it.name) }
        categoryFilter?.let { put("categoryId", it) }
        startTime?.let { put("from", it.toString()) }
        endTime?.let { put("to", it.toString()) }
        sortOrder?.let { put("sort", it) }
        cursor?.let { put("cursor", it) }
        followingFilter?.let { put("following", it.toString()) }
        live?.let { put("live", it.toString()) }
    }
}
