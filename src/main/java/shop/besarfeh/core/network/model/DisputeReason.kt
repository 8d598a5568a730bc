/*
 * Serializable grounds for a dispute, seven values with OTHER as catch-all.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class DisputeReason { NOT_RECEIVED, DAMAGED, WRONG_ITEM, NOT_AS_DESCRIBED, MISSING_PARTS, COUNTERFEIT, OTHER }
