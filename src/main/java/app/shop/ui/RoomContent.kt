/*
 * Shows the live room's panel for the current sale format: the bid panel for auctions and the
 * first-N offer room otherwise. Both branches wrap the controller and the editing, draft and
 * message states in remembered lambdas, so the panels receive stable callbacks across
 * recompositions.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import app.dispute.ui.showBidPanel
import app.dispute.ui.showFirstNOfferRoom
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.RoomSnapshot
import shop.besarfeh.core.network.model.SaleType

@Composable
internal fun RoomContent(
    liveDetail: LiveDetail,
    snapshot: RoomSnapshot,
    isActiveParticipant: Boolean,
    controller: AsyncStateHolder<RoomSnapshot>,
    scope: NavController,
    bidCurrency: String,
    priceEditingState: MutableState<Boolean>,
    priceDraftState: MutableState<String?>,
    bidMessageState: MutableState<String?>,
    bidErrorState: MutableState<Boolean>,
    mainPadding: Dp,
    onH: (Int) -> Unit,
) {
    // showError takes the price-editing flag as it stands, and both panels receive it.
    val showError = priceEditingState.value
    if (liveDetail.format == SaleType.AUCTION) {
        // Keying on controller rebuilds the bid lambda only when a different controller is passed
        // in.
        val placeBid = remember(controller) { { amount: Long -> controller.placeBid(amount) } }
        val clearDraft = remember { { priceDraftState.value = null } }
        val setEditing = remember(priceEditingState) { { editing: Boolean -> priceEditingState.value = editing } }
        val closeEditor = remember(priceEditingState) { { priceEditingState.value = false } }
        // Bid messages and their error flag go through AnnounceAdapter into bidMessageState and
        // bidErrorState.
        val announce = remember { AnnounceAdapter(bidMessageState, bidErrorState) }
        showBidPanel(snapshot, snapshot.currentLot, isActiveParticipant, placeBid, scope, clearDraft, bidCurrency, showError, setEditing, closeEditor, mainPadding, onH, announce)
    } else {
        // Outside auctions, the panel claims a quantity of the current offer through the
        // controller instead of placing a bid amount.
        val claimOffer = remember(controller) { { quantity: Int -> controller.claimOffer(quantity) } }
        val clearDraft = remember { { priceDraftState.value = null } }
        // Refresh is always called with false from this panel.
        val refresh = remember(controller) { { controller.refresh(false) } }
        val setEditing = remember(priceEditingState) { { editing: Boolean -> priceEditingState.value = editing } }
        val closeEditor = remember(priceEditingState) { { priceEditingState.value = false } }
        val announce = remember { AnnounceAdapter(bidMessageState, bidErrorState) }
        showFirstNOfferRoom(snapshot, snapshot.currentOffer, claimOffer, scope, clearDraft, refresh, bidCurrency, showError, setEditing, closeEditor, mainPadding, onH, announce)
    }
}
