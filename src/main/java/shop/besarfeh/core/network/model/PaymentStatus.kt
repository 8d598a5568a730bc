/*
 * Serializable payment state, not set or paid, sent by constant name.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentStatus { NOT_SET, PAID }
