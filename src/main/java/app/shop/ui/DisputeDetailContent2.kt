/*
 * Builds the dispute screen's lazy list in a fixed order: the dispute summary, then optional
 * proposal, action and escalation blocks, then a messages section closed by a footer. Each
 * optional block is gated by a single check: proposals present, showActions set, or ESCALATE among
 * the allowed actions. The shared MutableState values are handed down to the blocks that read or
 * change them. Messages are grouped by day, with a day heading only where the date changes.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ui.util.TimeFormatter
import shop.besarfeh.core.network.model.DisputeAction
import app.ui.components.ColorPalette
import app.ui.components.StatusLabel
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.DisputeDetail
import androidx.compose.ui.platform.UriHandler
import app.shop.ui.DisputeDetailContent
import app.shop.ui.DisputeProposalContent
import androidx.compose.runtime.currentComposer
import app.shop.ui.EscalateBlock
import app.shop.ui.DisputeMessageRow
import app.shop.ui.AsyncStateHolder

internal class DisputeDetailContent2(
    private val dispute: DisputeDetail, private val showActions: Boolean,
    private val palette: ColorPalette,
    private val viewModel: NavController, private val theme: StatusLabel?,
    private val callbacks: UriHandler, private val canReply: Boolean,
    private val session: CoroutineScope,
    private val resolver: AsyncStateHolder<*>,
    private val disputeId: String,
    private val replyText: MutableState<Boolean>,
    private val showDialog: MutableState<String>,
    private val showSheet: MutableState<String>,
    private val showEscalate: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(receiver: LazyListScope) {
        val dispute = dispute
        receiver.item {
            DisputeDetailContent(dispute, palette, viewModel, theme, callbacks)
        }
        if (dispute.proposals.isNotEmpty()) receiver.item {
            DisputeProposalContent(
                dispute, canReply, session,
                resolver,
                disputeId, replyText, 1
            )(this)
        }
        if (showActions) receiver.item {
            DisputeDetailBlock(
                dispute, session,
                resolver, disputeId, showDialog, showSheet, replyText, 1
            )(this, currentComposer, 0)
        }
        if (dispute.allowedActions.contains(DisputeAction.ESCALATE)) receiver.item {
            EscalateBlock(showEscalate)
        }
        receiver.item(content = DisputeItems.messagesHeader)
        var previousDay = ""
        // With no messages a placeholder follows the header, and the loop below adds nothing.
        if (dispute.messages.isEmpty())
            receiver.item(content = DisputeItems.noMessages)
        // previousDay holds the previous message's formatted date, so a heading appears only where
        // adjacent dates differ; for example, dates A, A, B give headings on rows one and three
        // only.
        for (message in dispute.messages) {
            val day = TimeFormatter.formatDate(message.createdAt)
            val showDay = day != previousDay
            previousDay = day
            // Rows are keyed by message id, which must be unique because a lazy list rejects
            // duplicate keys.
            receiver.item(key = message.id) {
                DisputeMessageRow(showDay, message, palette, day)
            }
        }
        receiver.item(content = DisputeItems.listFooter)
    }
}
