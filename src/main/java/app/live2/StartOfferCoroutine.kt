/*
 * Starts one offer through the API, then writes back a list in which
 * AppUtilities.replaceFirstMatching has put the result in place of a matched entry, using
 * ActionLambda(16).
 */
package app.live2

import androidx.compose.runtime.MutableState
import serial.descriptors.ActionLambda
import app.api.ApiClientProvider
import app.dispute.ui2.AppUtilities

class StartOfferCoroutine(
    private val offerId: String,
    private val source: MutableState<List<Any?>>,
) {
    suspend operator fun invoke() {
        val items = source.value
        val client = ApiClientProvider.get()
        val result = client.startOffer(offerId)
        source.value = AppUtilities.replaceFirstMatching(items, result, ActionLambda(16))
    }
}
