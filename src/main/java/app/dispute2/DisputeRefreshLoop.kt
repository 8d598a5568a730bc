/*
 * Keeps a dispute screen current by reloading the controller silently; the first reload comes only
 * after a full wait.
 */
package app.dispute2

import app.booking.FetchController
import kotlinx.coroutines.delay
import shop.besarfeh.core.network.model.DisputeDetail

internal class DisputeRefreshLoop(
    private val viewModel: FetchController,
) {
    // Reloads the dispute every 15 seconds until cancelled
    suspend operator fun invoke() {
        while (true) {
            delay(15_000)
            viewModel.load(silent = true)
        }
    }
}
