package app.dispute2

import androidx.compose.runtime.Composable
import app.dispute.ui2.DisputeUi

/** What DisputePageContent's pages show while their fetch loads. */
internal object DisputeDetailSlots {
    val resultSlot: @Composable () -> Unit = { DisputeUi.renderSpacer(4, 120) }
}
