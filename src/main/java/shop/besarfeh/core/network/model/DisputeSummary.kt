/*
 * Describes one dispute for kotlinx.serialization: its order and product, reason, status, optional
 * outcome, claimed amount and unread count.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.DecisionOutcome
import shop.besarfeh.core.network.model.DisputeReason
import shop.besarfeh.core.network.model.DisputeStatus
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from decoded input; the rest, such as id, reason, status
 * and both timestamps, are required, so decoding fails without them.
 */
@Serializable
data class DisputeSummary(
    val id: String,
    val code: String,
    val orderId: String,
    val orderCode: String,
    val productTitle: String,
    val productImageUrl: String? = null,
    val reason: DisputeReason,
    val status: DisputeStatus,
    val outcome: DecisionOutcome? = null,
    val claimedAmountIrr: Long = 0,
    val responseDueAt: String? = null,
    val financialHold: Boolean = false,
    val unreadCount: Int = 0,
    val createdAt: String,
    val updatedAt: String,
)
