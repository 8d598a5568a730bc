/*
 * Serializable remedy a dispute asks for: full refund, partial refund, replacement, explanation.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class DisputeType { RETURN_FULL_REFUND, PARTIAL_REFUND, REPLACEMENT, EXPLANATION }
