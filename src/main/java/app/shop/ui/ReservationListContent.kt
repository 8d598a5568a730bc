/*
 * Builds composable lambdas instead of emitting UI directly. One returns a LazyItemScope header
 * that gets the list size. The other returns a LazyColumn whose item content comes from
 * ReservationItems. Both pass the same enabled, selected and click values through.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reservation.ui.ReservationItems
import app.ui.components.ShopDimens
import shop.besarfeh.core.network.model.Reservation

/** Header item showing how many reservations [items] holds. */
fun ReservationCountItem(
    isEnabled: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    items: List<*>,
): @Composable LazyItemScope.() -> Unit = {
    ReservationListHeader(isEnabled, isSelected, onClick, items.size)
}

/** Full-size list of reservations with spaced rows. */
fun ReservationListContent(
    isEnabled: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    state: MutableState<*>,
): @Composable (List<Reservation>) -> Unit = { items ->
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(ShopDimens.horizontalPadding.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(items, isEnabled, isSelected, onClick) {
            // remember caches the builder keyed by items, the two flags and onClick. state is not
            // a key, so a new state object with unchanged keys reuses the cached builder.
            ReservationItems(items, state, isEnabled, isSelected, onClick)
        },
    )
}
