/*
 * Ends the live session through the API client and, only after that call returns, navigates to the
 * orders deep link built from the same liveId.
 */
package app.live2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import serial.descriptors.ActionLambda
import app.api.ApiClientProvider
import app.deeplink.DeepLinkParser

class EndLiveCoroutine(
    private val sink: NavController,
    private val liveId: String,
) {
    suspend operator fun invoke() {
        val client = ApiClientProvider.get()
        client.endLive(liveId)
        sink.navigate(DeepLinkParser.ordersUrl(liveId), ActionLambda(12) as NavOptionsBuilder.() -> Unit)
    }
}
