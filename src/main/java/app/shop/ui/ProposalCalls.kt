package app.shop.ui

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.Proposal

/** Accepts the seller's [proposal] in dispute [disputeId]. */
class AcceptProposalCoroutine(private val disputeId: String, private val proposal: Proposal) : suspend () -> Unit {
    override suspend fun invoke() {
        AcceptProposalAction(disputeId, proposal)
    }
}

/** Rejects the seller's [proposal] in dispute [disputeId]; the case goes back to the seller. */
class RejectProposalCoroutine(private val disputeId: String, private val proposal: Proposal) : suspend () -> Unit {
    override suspend fun invoke() {
        ApiClientProvider.get().rejectProposal(disputeId, proposal.id)
    }
}
