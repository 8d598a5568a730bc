/*
 * Serializable dispute result: full or partial refund, replacement or none; descriptor named
 * DisputeOutcome.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("shop.besarfeh.core.network.model.DisputeOutcome")
enum class DecisionOutcome { FULL_REFUND, PARTIAL_REFUND, REPLACEMENT, RESOLVED_NO_REFUND }
