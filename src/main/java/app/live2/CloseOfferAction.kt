package app.live2

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.ui.util.replaceFirstMatching
import shop.besarfeh.core.network.model.FirstNOffer

/** Closes the current offer and replaces it inside the offers list, clearing selection. */
class CloseOfferAction(
    private val offers: MutableState<List<FirstNOffer>>,
    private val selectedOfferState: MutableState<FirstNOffer?>,
    private val offer: FirstNOffer,
) {
    suspend fun run() {
        // Captured before the request; the server's returned offer then replaces the entry with
        // the same offerId.
        val current = offers.value
        val response = ApiClientProvider.get().closeOffer(offer.id)
        offers.value = current.replaceFirstMatching(response) { it.id }
        // Reached only when closeOffer returns, so a failed close keeps the offer selected.
        selectedOfferState.value = null
    }
}
