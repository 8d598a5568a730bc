/*
 * Saves the form to the server by update or create, without publishing, then shows a success
 * snackbar.
 */
package app.product.form

import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import app.dispute.ui2.toProductInput
import app.api.ApiClientProvider
import app.ui.components.SnackbarQueue
import serial.descriptors.ActionLambda
import shop.besarfeh.core.network.model.Product

suspend fun submitProduct(
    product: Product?,
    navigator: NavController,
    draftState: MutableState<*>,
    categories: Set<String>
) {
    val client = ApiClientProvider.get()
    // Built once before branching, so update and create send the same payload.
    val payload = toProductInput(draftState, categories)
    // If update or create throws, neither the snackbar nor the navigation happens.
    val saved = if (product != null)
        client.updateProduct(product.id, payload)
    else
        client.createProduct(payload)
    SnackbarQueue.showSuccess("\u067e\u06cc\u0634\u200c\u0646\u0648\u06cc\u0633 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f.")
    // A newly created product opens its own edit page
    if (product == null) navigator.navigate("seller/products/" + saved.id, ActionLambda(3) as androidx.navigation.NavOptionsBuilder.() -> Unit)
}
