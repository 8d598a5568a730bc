/*
 * Auto-purchase outcome where every field has a default, so an empty object decodes as PENDING
 * with null order and reason.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable
import shop.besarfeh.core.network.model.AutoPurchaseStatus

@Serializable
data class AutoPurchase(
    val status: AutoPurchaseStatus = AutoPurchaseStatus.PENDING,
    val orderId: String? = null,
    val reason: String? = null,
)
