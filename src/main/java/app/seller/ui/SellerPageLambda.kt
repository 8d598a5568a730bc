package app.seller.ui

import androidx.compose.runtime.Composable
import app.dispute.ui2.DisputeUi
import layout.BlockScope

/**
 * Holds a composable block whose only content is a spacer.
 */
object SellerPageLambda {
    @Composable
    fun BlockScope.Content() {

        DisputeUi.renderSpacer(4, 90)
    }
}
