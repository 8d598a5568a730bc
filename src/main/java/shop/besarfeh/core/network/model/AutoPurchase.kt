package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable
import model.AutoPurchaseStatusSerializers

/**
 * Every field has a default, so an empty object decodes as PENDING.
 */
@Serializable
data class AutoPurchase(
    val status: AutoPurchaseStatusSerializers = AutoPurchaseStatusSerializers.PENDING,
    val orderId: String? = null,
    val reason: String? = null,
)
