/*
 * Serializable proposal state: proposed, accepted, rejected or superseded.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ProposalStatus { PROPOSED, ACCEPTED, REJECTED, SUPERSEDED }
