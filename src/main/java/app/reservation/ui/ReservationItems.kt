package app.reservation.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.shop.ui.ReservationCard
import app.shop.ui.ShowMoreSection
import shop.besarfeh.core.network.model.Reservation

/**
 * The rows of the reservations list: one card per reservation (a tap puts it in [state], whose
 * sheet pays or cancels it), then the next page's footer while [hasMore]; [loadingMore] shows its
 * spinner and [onMore] loads it.
 */
fun ReservationItems(
    items: List<Reservation>,
    state: MutableState<*>,
    hasMore: Boolean,
    loadingMore: Boolean,
    onMore: () -> Unit,
): LazyListScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val selected = state as MutableState<Reservation?>
    items(items, key = { it.id }) { reservation -> ReservationCard(reservation) { selected.value = reservation } }
    item { ShowMoreSection(hasMore, loadingMore, onMore, items.size) }
}
