/*
 * Composes only a spacer, via DisputeUi.renderSpacer with arguments 4 and 90.
 */
package app.seller.ui

import androidx.compose.runtime.Composable
import app.dispute.ui2.DisputeUi
import androidx.compose.foundation.layout.ColumnScope

object SellerPageLambda {
    @Composable
    fun ColumnScope.Content() {

        DisputeUi.renderSpacer(4, 90)
    }
}
