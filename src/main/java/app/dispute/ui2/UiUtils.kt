package app.dispute.ui2

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.product.form.ProductEditorRoute
import app.ui.util.runComposable

/** Screens as the restart lambdas call them: with the change flags and the composer. */
object UiUtils {
    /** The editor of the seller's product [id] (seller/products/{id}), run through the caller's composer. */
    @JvmStatic
    fun productScreen(changed: Int, nav: NavController, composer: Composer, id: String) =
        runComposable(composer, changed) { ProductEditorRoute(nav, id) }
}
