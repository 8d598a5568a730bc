/*
 * Draws one of three dispute sections into a column, picked by kind: 0 builds and shows an event
 * timeline, 1 shows the proposal list, and any other value shows a proposal summary. For the
 * timeline it turns the dispute's opening, each proposal and each message into OrderEvent records,
 * in that order, and passes them to ProposalRenderer.EventTimeline. Nothing here sorts them by
 * createdAt. The composer goes straight through to each renderer.
 */
package app.dispute

import androidx.compose.foundation.layout.ColumnScope as BlockScope
import androidx.compose.runtime.Composer
import shop.besarfeh.core.network.model.ActorRole
import app.proposals.ProposalPanel
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.OrderEvent

class DisputeSectionRenderer(
    val detail: DisputeDetail,
    val kind: Int,
) : (BlockScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: BlockScope,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // Timeline: the opening event, then every proposal, then every message.
                val events = buildList {
                    // The opening entry has the fixed id "open" and takes the dispute's own
                    // createdAt, so the timeline has at least this one entry even with no
                    // proposals or messages.
                    add(
                        OrderEvent(
                            id = "open",
                            type = "DISPUTE_OPENED",
                            title = "پرونده توسط خریدار ثبت شد",
                            actorRole = ActorRole.BUYER,
                            toState = null,
                            createdAt = detail.createdAt,
                        )
                    )
                    for (p in detail.proposals) {
                        // The "p" prefix keeps proposal 5 ("p5") apart from message 5 ("m5").
                        // getValue throws NoSuchElementException for a type missing from
                        // proposalLabels, and valueOf throws IllegalArgumentException when
                        // ActorRole has no constant with that name.
                        add(
                            OrderEvent(
                                id = "p${p.id}",
                                type = "PROPOSAL",
                                title = "پیشنهاد: ${ProposalRenderer.proposalLabels.getValue(p.type)}",
                                actorRole = ActorRole.valueOf(p.proposedBy.name),
                                toState = p.status.name,
                                createdAt = p.createdAt,
                            )
                        )
                    }
                    for (m in detail.messages) {
                        // System messages keep their whole body. Other messages are cut to their
                        // first 60 characters, and a marker is added when they have attachments.
                        // So a 100-character body with one file becomes the prefix, 60 characters,
                        // then the marker.
                        val roleOfText =
                            if (m.senderRole == ActorRole.SYSTEM) {
                                m.body
                            } else {
                                "پیام: ${
                                    m.body.take(60)
                                }" + if (m.attachments.isEmpty()) "" else " (دارای پیوست)"
                            }
                        add(
                            OrderEvent(
                                id = "m${m.id}",
                                type = "MESSAGE",
                                title = roleOfText,
                                actorRole = m.senderRole,
                                toState = null,
                                createdAt = m.createdAt,
                            )
                        )
                    }
                }
                ProposalRenderer.EventTimeline(events, composer, 0)
            }

            1 -> ProposalRenderer.ProposalList(detail.proposals, composer, 0)

            else -> ProposalPanel.ProposalSummary(detail.proposals, composer, 0)
        }
    }
}
