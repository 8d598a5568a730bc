package app.dispute

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.seller2.DestinationRow
import app.ui.util.runComposable
import shop.besarfeh.core.network.model.PayoutDestination

/** Content of a label row, by [kind]: 15 is a payout destination (its IBAN and whether it is verified). */
@Suppress("UNUSED_PARAMETER")
class RowContent(private val value: Any?, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, 0) {
        val destination = value as PayoutDestination?
        if (destination != null) DestinationRow(destination) else Text("\u2014")
    }
}
