package app.dispute

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.seller2.DestinationRow
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.util.runComposable
import shop.besarfeh.core.network.model.PayoutDestination

/**
 * Content of a row, by [kind]: 3 is the button that clears the search of a list of lives ([value], its
 * view model) and loads it again; 15 is a payout destination (its IBAN and whether it is verified).
 */
class RowContent(private val value: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, if (kind == 3) changed else 0) {
        if (kind == 3) {
            val lives = value as LiveListViewModel
            AppButton("\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627", {
                lives.query.value = ""
                lives.load(false)
            }, style = ButtonStyle.Secondary)
        } else {
            val destination = value as PayoutDestination?
            if (destination != null) DestinationRow(destination) else Text("\u2014")
        }
    }
}
