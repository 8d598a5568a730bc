/*
 * Serializable steps a dispute party can take, from messaging to return receipt.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class DisputeAction { SEND_MESSAGE, ACCEPT_PROPOSAL, REJECT_PROPOSAL, ESCALATE, MARK_RETURN_SHIPPED, MARK_RETURN_RECEIVED }
