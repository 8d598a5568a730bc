/*
 * Renders one proposal as consecutive composables in the caller's layout. It shows a title row
 * with a status badge, an optional amount row, an optional note, and a line naming the proposing
 * party and time. Accept and reject buttons follow only while the proposal is pending and actions
 * are allowed.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import shop.besarfeh.core.network.model.ProposalParty
import shop.besarfeh.core.network.model.ProposalStatus
import app.ui.components.ButtonStyle
import app.ui.components.priceText
import app.ui.components.statusBadge
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.util.TimeFormatter
import shop.besarfeh.core.network.model.Proposal

@Composable
fun ProposalCard(
    proposal: Proposal,
    showActions: Boolean,
    statusLabel: String,
    onAccept: () -> Unit,
    actionBusy: Boolean,
    onReject: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is looked up in proposalActionLabels by proposal type and falls back to an
        // empty string when the type has no entry.
        Text(
            text = proposalActionLabels[proposal.type] ?: "",
            modifier = Modifier.weight(1f),
            style = TextStyles.buttonStyle,
        )
        // PROPOSED maps to Warning and ACCEPTED to Success; every other status is Neutral. The
        // badge text itself comes from statusLabel, not from the status.
        val tone = when (proposal.status) {
            ProposalStatus.PROPOSED -> StatusTone.Warning
            ProposalStatus.ACCEPTED -> StatusTone.Success
            else -> StatusTone.Neutral
        }
        statusBadge(text = statusLabel, tone = tone)
    }
    // The amount row appears only when amountIrr is non-null, and its value is passed to priceText
    // as rials after toLong.
    proposal.amountIrr?.let { amount ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "مبلغ پیشنهادی: ",
                style = TextStyles.headlineStyle,
            )
            priceText(
                rials = amount.toLong(),
                style = TextStyles.bodyStyle,
            )
        }
    }
    proposal.note?.let { note ->
        Text(
            text = note,
            style = TextStyles.headlineStyle,
        )
    }
    // Only SELLER gets the first label; every other party gets the second.
    val by = if (proposal.proposedBy == ProposalParty.SELLER) {
        "پیشنهاد فروشنده"
    } else {
        "پیشنهاد پشتیبانی"
    }
    InfoText(text = "$by · ${TimeFormatter.format(proposal.createdAt)}")
    // While actionBusy is set, accept shows its loading state and reject is disabled.
    if (proposal.status == ProposalStatus.PROPOSED && showActions) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppButton(
                text = "پذیرفتن",
                onClick = onAccept,
                modifier = Modifier.weight(1f),
                fullWidth = true,
                loading = actionBusy,
            )
            AppButton(
                text = "رد کردن",
                onClick = onReject,
                modifier = Modifier.weight(1f),
                style = ButtonStyle.Secondary,
                fullWidth = true,
                enabled = !actionBusy,
            )
        }
    }
}
