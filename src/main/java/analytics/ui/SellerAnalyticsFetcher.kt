/*
 * Fetches seller analytics for a window that ends now and starts days.value days earlier, sending
 * both bounds as ISO-8601 instant strings; 7 days subtracts 604,800,000 ms.
 */
package analytics.ui

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import java.time.Instant
import shop.besarfeh.core.network.model.SellerAnalytics

suspend fun fetchSellerAnalytics(days: MutableState<Int>): SellerAnalytics {
    val nowMs = System.currentTimeMillis()
    val api = ApiClientProvider.get()
    return api.sellerAnalytics(
        Instant.ofEpochMilli(nowMs - (days.value * 24L * 60 * 60 * 1000)).toString(),
        Instant.ofEpochMilli(nowMs).toString(),
    )
}
