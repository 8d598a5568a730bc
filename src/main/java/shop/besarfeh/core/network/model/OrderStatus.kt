/*
 * Serializable order state: open, closed, awaiting address or handed off.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class OrderStatus { OPEN, CLOSED, AWAITING_ADDRESS, HAND_OFF }
