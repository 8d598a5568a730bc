/*
 * Serializable side that makes a proposal: seller or platform.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ProposalParty { SELLER, PLATFORM }
