/*
 * Serializable top-up payment record: amount, status, card and redirect URL, plus optional gateway
 * reference, context and auto-purchase.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.TopupStatus
import kotlinx.serialization.Serializable

/**
 * Fields that default to null may be missing from the input when decoded.
 */
@Serializable
data class TopupIntent(
    val id: String,
    val amountIrr: Long,
    val status: TopupStatus,
    val card: TopupCard,
    val redirectUrl: String,
    val gatewayRef: String? = null,
    val returnPath: String? = null,
    val context: TopupContext? = null,
    val contextActive: Boolean? = null,
    val createdAt: String,
    val verifiedAt: String? = null,
    val autoPurchase: AutoPurchase? = null,
)
