package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.DecisionOutcome
import shop.besarfeh.core.network.model.DisputeAction
import shop.besarfeh.core.network.model.DisputeReason
import shop.besarfeh.core.network.model.DisputeStatus
import kotlinx.serialization.Serializable

/** Full dispute record. */
@Serializable
data class DisputeDetail(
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
    val description: String = "",
    val attachments: List<Attachment> = emptyList(),
    val messages: List<Message> = emptyList(),
    val proposals: List<Proposal> = emptyList(),
    val order: OrderSummary,
    val returnShipment: ShipmentAttempt? = null,
    val allowedActions: List<DisputeAction> = emptyList(),
)
