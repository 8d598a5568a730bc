/*
 * Serializable keys of the seller start-up checklist, storefront to first sale.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ChecklistKey { STOREFRONT, FIRST_PRODUCT, FIRST_LIVE, FIRST_SALE }
