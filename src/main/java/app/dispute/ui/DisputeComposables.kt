package app.dispute.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.util.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.durationText
import app.ui.components.statusBadge
import app.ui.util.TimeFormatter
import shop.besarfeh.core.network.model.PayoutStatus
import shop.besarfeh.core.network.model.Withdrawal

object DisputeComposables {
    /** Route `wallet`: the buyer's wallet, run through [composer]. */
    @JvmStatic
    fun WalletScreen(nav: NavController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.shop.ui.WalletScreen(nav) }

    /** Route `wallet/tx`: the wallet's transactions, run through [composer]. */
    @JvmStatic
    fun TransactionsScreen(nav: NavController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.shop.ui.TransactionsScreen(nav) }

    /** Route `wallet/withdraw`: withdrawal to a card, run through [composer]. */
    @JvmStatic
    fun WithdrawScreen(nav: NavController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.shop.ui.WithdrawScreen(nav) }

    /** One withdrawal request: amount and status, when and to which card, and why it failed. */
    @Composable
    @JvmStatic
    fun WithdrawalItem(withdrawal: Withdrawal) {
        @Suppress("UNCHECKED_CAST")
        val label = (EmptyStateLambdas.payoutStatuses as Map<PayoutStatus, StatusLabel>)[withdrawal.status]
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                durationText(withdrawal.amountIrr, style = TextStyles.titleStyle)
                if (label != null) statusBadge(label.label, tone = label.tone)
            }
            val ref = if (withdrawal.reference != null) " \u00b7 ${withdrawal.reference}" else ""
            Text(
                TimeFormatter.format(withdrawal.createdAt) + " \u00b7 " + withdrawal.destinationMasked + ref,
                style = TextStyles.subtitleStyle.copy(color = appColors().textSecondary),
            )
            val reason = withdrawal.failureReason
            if (withdrawal.status == PayoutStatus.FAILED && reason != null) {
                Text(reason, style = TextStyles.subtitleStyle.copy(color = appColors().danger))
            }
        }
    }
}
