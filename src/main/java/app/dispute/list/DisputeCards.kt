package app.dispute.list

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispute.ui2.DisputeUi
import app.ui.util.runComposable
import shop.besarfeh.core.network.model.DisputeSummary

/** Dispute cards for callers that hold a composer (SellerPageLambda 24). */
object DisputeCards {
    /** One dispute of a list (DisputeUi.DisputeSummaryRow); [onClick] opens it. */
    @JvmStatic
    fun DisputeSummaryCard(summary: DisputeSummary, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { DisputeUi.DisputeSummaryRow(summary, modifier ?: Modifier, onClick) }
}
