/*
 * Serializable kinds of pending seller task shown on the dashboard; descriptor named
 * DashboardActionKind.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("shop.besarfeh.core.network.model.DashboardActionKind")
enum class ChecklistStep { PREPARE, ENTER_SHIPPING, DELIVERY_FAILED, REPLY_DISPUTE, PAYOUT_PENDING }
