package app.dispute

import androidx.compose.runtime.Composer
import app.delivery.EventTimeline
import app.dispute2.requestTypeLabels
import app.dispute2.showProposals
import app.ui.util.runComposable
import shop.besarfeh.core.network.model.DisputeType
import shop.besarfeh.core.network.model.OrderEvent
import shop.besarfeh.core.network.model.Proposal

/** The dispute's proposal and timeline parts, for callers that hold a composer (DisputeSectionRenderer). */
object ProposalRenderer {
    /** The label of each kind of proposal. */
    @JvmField
    val proposalLabels: Map<DisputeType, String> = requestTypeLabels

    /** [events] as a timeline. */
    @JvmStatic
    fun EventTimeline(events: List<OrderEvent>, composer: Composer, changed: Int) = runComposable(composer, changed) { EventTimeline(events) }

    /** The proposals so far, with their states. */
    @JvmStatic
    fun ProposalList(proposals: List<Proposal>, composer: Composer, changed: Int) = runComposable(composer, changed) { showProposals(proposals) }
}
