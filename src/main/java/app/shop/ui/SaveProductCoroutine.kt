/*
 * Sends a save or unsave request and writes the server's answer into the item's saved state and
 * into ProductSaveCache. On failure, both are set back to savedFlag. SaveProductCoroutine wraps
 * the call as a suspend lambda on a CoroutineScope so it can serve as a launch block.
 */
package app.shop.ui

import app.api.ApiClientProvider

import app.dispute.ui.logException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun saveProduct(saved: Boolean, viewModel: SelectableItem, savedFlag: Boolean) {
    val savedState = viewModel.saved
    val productId = viewModel.id
    try {
        // saved picks the endpoint: true saves the product and false unsaves it.
        val response = if (saved) {
            ApiClientProvider.get().saveProduct(productId)
        } else {
            ApiClientProvider.get().unsaveProduct(productId)
        }
        // The server's flag is stored rather than the requested one, so the state follows the
        // server.
        savedState.value = response.saved
        ProductSaveCache.cache.put(productId, response.saved)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        // Restore the previous saved flag when the request fails
        savedState.value = savedFlag
        ProductSaveCache.cache.put(productId, savedFlag)
        logException(error)
    } finally {
        // This is cleared in finally, so it resets even when the coroutine is cancelled.
        viewModel.saveInFlight = false
    }
}

/** The save toggle's launch block: runs [saveProduct] for [item]. */
class SaveProductCoroutine(
    private val saved: Boolean,
    private val item: SelectableItem,
    private val savedFlag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the call runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = saveProduct(saved, item, savedFlag)
}
