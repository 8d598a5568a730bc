/*
 * Fills a column with a single DisputeUi spacer and nothing else.
 */
package app.seller

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.dispute.ui2.DisputeUi

@Composable
fun ColumnScope.SellerPagePlaceholder() {
    DisputeUi.renderSpacer(3, 120)
}
