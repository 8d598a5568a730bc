/*
 * Serializable order steps, from setting the address through hand-off and delivery to dispute
 * chat.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class OrderAction { SET_ADDRESS, PAY_SHIPPING, MARK_PACKED, HAND_OFF, MARK_DELIVERED_DECLARED, MARK_DELIVERY_FAILED, REDISPATCH, CONFIRM_RECEIPT, REPORT_PROBLEM, OPEN_DISPUTE_CHAT }
