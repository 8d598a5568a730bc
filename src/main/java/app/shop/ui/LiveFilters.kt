package app.shop.ui

import shop.besarfeh.core.network.model.SaleType

/** The filters of the lives list: sale type, status name and category id ("" = every category). */
data class LiveFilters(
    val saleType: SaleType?,
    val status: String?,
    val category: String,
)
