package app.dispute

import androidx.compose.runtime.Composer
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.statusBadge
import app.ui.util.runComposable
import shop.besarfeh.core.network.model.Product

/** Content under a page's title, by kind: 14 is a saved product's status (nothing for a new one). */
@Suppress("UNUSED_PARAMETER")
class ScreenContent2(private val value: Any?, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, 0) {
        val product = value as Product?
        val label = (EmptyStateLambdas.productStatuses as Map<*, *>)[product?.status] as StatusLabel?
        if (label != null) statusBadge(label.label, tone = label.tone)
    }
}
