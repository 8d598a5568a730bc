package app.actions

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import kotlinx.coroutines.delay
import shop.besarfeh.core.network.model.SellerDashboard

class DashboardFetcher(
    private val stateHolder: MutableState<SellerDashboard?>
) {
    // Refreshes the dashboard every 30 seconds; a failed attempt is ignored until the next one.
    suspend fun run() {
        // Loops until the calling coroutine is cancelled; the delay is where cancellation takes
        // effect.
        while (true) {
            runCatching {
                stateHolder.value = ApiClientProvider.getClient().sellerDashboard()
            }
            delay(30000)
        }
    }
}
