/*
 * Writes the form to the server, publishes it, shows a success snackbar and pops the back stack,
 * in that order. A call that throws stops every step after it.
 */
package app.product.form

import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import app.dispute.ui2.toProductInput
import app.api.ApiClientProvider
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.Product

suspend fun saveProduct(
    navigator: NavController,
    product: Product?,
    draftState: MutableState<*>,
    categories: Set<String>
) {
    // An existing product is updated under its id, and otherwise a new one is created. Either way,
    // the returned product's id is the one published.
    val saved = if (product != null) {
        val client = ApiClientProvider.get()
        val payload = toProductInput(draftState, categories)
        client.updateProduct(product.id, payload)
    } else {
        ApiClientProvider.get().createProduct(toProductInput(draftState, categories))
    }
    ApiClientProvider.get().publishProduct(saved.id)
    SnackbarQueue.showSuccess(
        "\u0645\u062d\u0635\u0648\u0644 \u0645\u0646\u062a\u0634\u0631 \u0634\u062f \u0648 \u0628\u0631\u0627\u06cc \u0644\u0627\u06cc\u0648 \u0622\u0645\u0627\u062f\u0647 \u0627\u0633\u062a."
    )
    navigator.popBackStack()
}
