/*
 * Sends a direct offer for the chosen product, built from the price and the quantity state as they
 * are at call time. It passes the returned offer to the callback. Failures other than cancellation
 * become a snackbar error, and the loading flag is cleared in every case.
 */
package app.messaging

import app.api.ApiClientProvider

import androidx.compose.runtime.MutableState
import app.api.toUserMessage
import app.ui.components.SnackbarQueue
import java.util.concurrent.CancellationException
import shop.besarfeh.core.network.model.CreateOfferBody
import shop.besarfeh.core.network.model.DirectOffer
import shop.besarfeh.core.network.model.Product

class CreateOfferLambda(
    private val onResult2: (DirectOffer) -> Unit,
    private val productId: String,
    private val product: Product,
    private val price: Long,
    private val quantityState: MutableState<Int>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            // productId is the conversation's id, sent in the path, while the chosen product's own
            // id goes in the body.
            val result = ApiClientProvider.get().createDirectOffer(
                productId,
                CreateOfferBody(
                    productId = product.id,
                    unitPriceIrr = price,
                    quantity = quantityState.value,
                ),
            )
            // This runs only after a successful request. If the call throws, the callback is never
            // invoked.
            onResult2(result)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine actually stops. Otherwise the generic
            // catch below would swallow it and show it as an error.
            throw e
        } catch (e: Throwable) {
            SnackbarQueue.showError(e.toUserMessage())
        } finally {
            // The flag is cleared on success, on failure and on cancellation alike, so a spinner
            // cannot stay stuck.
            loadingState.value = false
        }
    }
}
