/*
 * Serializable failed-delivery cause: recipient absent, address issue, refused or other;
 * descriptor named FailureReason.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("shop.besarfeh.core.network.model.FailureReason")
enum class DeliveryFailureReason { RECIPIENT_ABSENT, ADDRESS_ISSUE, REFUSED, OTHER }
