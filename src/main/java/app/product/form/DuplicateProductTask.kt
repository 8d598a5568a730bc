package app.product.form

import app.ui.components.SnackbarQueue
import app.api.ApiClientProvider
import androidx.navigation.NavController
import shop.besarfeh.core.network.model.Product

/**
 * Duplicates the product on the server, shows a confirmation and opens the
 * page of the new copy.
 */
class DuplicateProductTask(
    private val product: Product,
    private val router: NavController
) {
    /**
     * The server call runs first, so a failed duplicate throws before the snackbar or navigation
     * and the user stays on the current page.
     */
    suspend fun run() {
        val created = ApiClientProvider.get()
            .duplicateProduct(product.id)
        SnackbarQueue.show("نسخه جدید به\u200cصورت پیش\u200cنویس ساخته شد.")
        // Opens the new copy's page, using the id returned by the server rather than the id of the
        // source product.
        router.navigate("seller/products/" + created.id)
    }
}
