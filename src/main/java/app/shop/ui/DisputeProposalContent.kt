/*
 * Renders the proposals section of a dispute in Compose. With kind 0 it draws a heading, one
 * ProposalStatusCard per entry in detail.proposals, and a closing InfoText. With any other kind it
 * builds a copy of itself with kind 0 and draws that copy inside DisputeUi.Block. Every card's
 * accept and reject callbacks are ProposalDecisionAction instances that share the same busyState,
 * scope and actions.
 */
package app.shop.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.dispute.ui2.DisputeUi
import app.ui.components.TextStyles
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.DisputeDetail

class DisputeProposalContent(
    val detail: DisputeDetail,
    val editable: Boolean,
    val scope: CoroutineScope,
    val actions: AsyncStateHolder<*>,
    val disputeId: String,
    val busyState: MutableState<Boolean>,
    val kind: Int,
) {
    @Composable
    operator fun invoke(receiver: Any) {
        if (kind == 0) {
            Text("پیشنهادهای حل مسئله", style = TextStyles.headlineStyle)
            for (proposal in detail.proposals) {
                // Reading busyState.value during composition makes the cards recompose whenever
                // the shared flag changes.
                val busy = busyState.value
                // Because of remember, the callback keeps the same identity across recompositions
                // until scope, actions, disputeId or proposal changes. The two callbacks differ
                // only in the final argument: 0 for onAccept and 1 for onReject.
                val onAccept: () -> Unit =
                    remember(scope, actions, disputeId, proposal) {
                        ProposalDecisionAction(disputeId, proposal, scope, busyState, actions, 0)
                    }
                val onReject: () -> Unit =
                    remember(scope, actions, disputeId, proposal) {
                        ProposalDecisionAction(disputeId, proposal, scope, busyState, actions, 1)
                    }
                ProposalStatusCard(
                    proposal,
                    editable,
                    busy,
                    onAccept,
                    onReject,
                )
            }
            InfoText(
                "پذیرفتن پیشنهاد یا رد آن به معنی اتهام به فروشنده نیست؛ در صورت نرسیدن به توافق می\u200cتوانید پرونده را به پشتیبانی بسپارید.",
            )
        } else {
            // List item wrapping the proposal block.
            val content = DisputeProposalContent(detail, editable, scope, actions, disputeId, busyState, 0)
            // The receiver passed to invoke is ignored, so the block's own receiver can be handed
            // straight to the kind-0 copy.
            DisputeUi.Block { content(this) }
        }
    }
}
