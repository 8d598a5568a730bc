package app.product.form

import app.ui.components.SnackbarQueue
import app.api.ApiClientProvider
import app.booking.PagingState
import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.Product

/**
 * Archives the product on the server, clears the given state and refreshes
 * the paging state.
 */
class ArchiveProductTask(
    private val product: Product,
    private val repository: PagingState,
    private val state: MutableState<Any?>
) {
    /**
     * If archiving throws, the snackbar, state clearing and refresh are all skipped, so the UI
     * keeps showing the product.
     */
    suspend fun run() {
        ApiClientProvider.get()
            .archiveProduct(product.id)
        SnackbarQueue.show("محصول بایگانی شد.")
        state.value = null
        // Refreshes after clearing the state so the reloaded list no longer contains the archived
        // product.
        repository.refresh()
    }
}
