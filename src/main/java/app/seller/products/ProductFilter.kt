package app.seller.products

import shop.besarfeh.core.network.model.ProductStatus

/** The product list's status filter; [status] is sent as the list's filter (null: every status). */
enum class ProductFilter(val label: String, val status: ProductStatus?) {
    ALL("\u0647\u0645\u0647", null),
    ACTIVE("\u0641\u0639\u0627\u0644", ProductStatus.ACTIVE),
    DRAFT("\u067e\u06cc\u0634\u200c\u0646\u0648\u06cc\u0633", ProductStatus.DRAFT),
    SOLD_OUT("\u0646\u0627\u0645\u0648\u062c\u0648\u062f", ProductStatus.SOLD_OUT),
    ARCHIVED("\u0628\u0627\u06cc\u06af\u0627\u0646\u06cc", ProductStatus.ARCHIVED),
}
