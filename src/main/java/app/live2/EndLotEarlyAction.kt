package app.live2

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.ui.util.replaceFirstMatching
import shop.besarfeh.core.network.model.AuctionLot

/** Ends an auction lot early and replaces it inside the items list, clearing selection. */
class EndLotEarlyAction(
    private val lots: MutableState<List<AuctionLot>>,
    private val selectedLotState: MutableState<AuctionLot?>,
    private val lot: AuctionLot,
) {
    suspend fun run() {
        // The list is read before the call, so edits made to it while the call runs are replaced
        // by this write.
        val current = lots.value
        val response = ApiClientProvider.get().endLotEarly(lot.id)
        lots.value = current.replaceFirstMatching(response) { it.id }
        // Selection is cleared only after a successful call; if it throws, list and selection stay
        // unchanged.
        selectedLotState.value = null
    }
}
