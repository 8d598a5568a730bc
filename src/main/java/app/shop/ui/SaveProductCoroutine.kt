package app.shop.ui

import app.api.ApiClientProvider

import app.dispute.ui.logException
import kotlin.coroutines.cancellation.CancellationException

suspend fun saveProduct(saved: Boolean, viewModel: ProductViewModel, savedFlag: Boolean) {
    val savedState = viewModel.savedState
    val productId = viewModel.productId
    try {
        val response = if (saved) {
            ApiClientProvider.get().saveProduct(productId)
        } else {
            ApiClientProvider.get().unsaveProduct(productId)
        }
        savedState.value = response.saved
        // Stores the server's flag, which may differ from the requested value.
        ProductSaveCache.cache.put(productId, response.saved)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        // Restore the previous saved flag when the request fails
        savedState.value = savedFlag
        // Cache is restored too, so it agrees with savedState after a failure.
        ProductSaveCache.cache.put(productId, savedFlag)
        logException(error)
    } finally {
        viewModel.saveInFlight = false
    }
}
