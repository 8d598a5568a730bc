/*
 * Serializable dispute stages: new, awaiting a side, platform review, return or replacement
 * shipping, then outcomes.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class DisputeStatus { NEW, AWAITING_SELLER, AWAITING_BUYER, PLATFORM_REVIEW, RETURN_IN_TRANSIT, REPLACEMENT_SHIPPING, FULL_REFUND, PARTIAL_REFUND, REPLACEMENT, RESOLVED_NO_REFUND, RESOLVED }
