package app.live2

import S.Z_2
import serial.descriptors.ActionLambda
import app.api.ApiClientProvider
import app.dispute.ui2.AppUtilities

class StartLotCoroutine(
    private val lotId: String,
    private val source: Z_2<List<Any?>>,
) {
    suspend operator fun invoke() {
        // Items are read before the request, so changes made to source meanwhile are overwritten.
        val items = source.value
        val client = ApiClientProvider.get()
        val result = client.startLot(lotId)
        source.value = AppUtilities.replaceFirstMatching(items, result, ActionLambda(15))
    }
}
