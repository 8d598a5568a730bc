/*
 * Accepts a proposal on an order by sending the proposal's id through the shared API client.
 */
package app.shop.ui

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.Proposal

object AcceptProposalAction {
    suspend operator fun invoke(orderId: String, proposal: Proposal): Any? {
        return ApiClientProvider.get().acceptProposal(orderId, proposal.id)
    }
}
