package app.live2

import E1.J_2
import serial.descriptors.ActionLambda
import app.api.ApiClientProvider
import app.deeplink.DeepLinkParser

class EndLiveCoroutine(
    private val sink: J_2,
    private val liveId: String,
) {
    suspend operator fun invoke() {
        val client = ApiClientProvider.get()
        client.endLive(liveId)
        // Runs only after endLive returns; if endLive throws, this call is skipped.
        sink.m(DeepLinkParser.ordersUrl(liveId), ActionLambda(12))
    }
}
