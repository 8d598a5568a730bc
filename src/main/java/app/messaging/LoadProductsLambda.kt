/*
 * Loads every active seller product by following the paged API until no cursor is left. It
 * publishes the active items and picks a default product: the one whose id equals productId, or
 * else the first. That product's id, a quantity of 1 and its reference price go into the form
 * states. Errors are shown in a snackbar, and loading always ends.
 */
package app.messaging

import app.api.ApiClientProvider

import androidx.compose.runtime.MutableState
import app.api.ApiCalls
import app.api.toUserMessage
import app.ui.components.SnackbarQueue
import java.util.concurrent.CancellationException
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.ProductStatus

class LoadProductsLambda(
    private val productsState: MutableState<List<Product>>,
    private val productId: String,
    private val nameState: MutableState<String>,
    private val quantityState: MutableState<Int>,
    private val priceState: MutableState<Long?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            val gathered = mutableListOf<Product>()
            var currentCursor: String? = null
            // Follows the cursor until every page has been fetched
            while (true) {
                val response = ApiCalls.sellerProducts(ApiClientProvider.get(), "ACTIVE", cursor = currentCursor)
                // Pages are appended in the order they arrive, so the list keeps the server's
                // order across pages.
                response.items.toCollection(gathered)
                currentCursor = response.nextCursor
                if (currentCursor == null) break
            }
            // Only products whose status is ACTIVE are kept, even though the request already asked
            // for active items.
            productsState.value = gathered.filter { it.status == ProductStatus.ACTIVE }
            // Example: for products [A, B] and a productId of B, B is picked. For an id that is
            // not listed, A is picked. For an empty list, nothing is picked and the form states
            // keep their old values.
            val firstMatching = productsState.value.firstOrNull { it.id == productId }
                ?: productsState.value.firstOrNull()
            firstMatching?.let { match ->
                nameState.value = match.id
                quantityState.value = 1
                priceState.value = match.referencePriceIrr
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as a load error.
            throw e
        } catch (e: Throwable) {
            SnackbarQueue.showError(e.toUserMessage())
        } finally {
            // Runs even after a failed page, so the states set above may stay unchanged while
            // loading still ends.
            loadingState.value = false
        }
    }
}
