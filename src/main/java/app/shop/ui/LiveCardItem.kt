/*
 * Adds one lazy-list item per entry in home.liveNow, each drawn by LiveCardTile. A click asks the
 * session store to open that card.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import app.ui.components.ColorPalette
import session.SessionStore
import shop.besarfeh.core.network.model.HomeResp

fun LazyListScope.liveCardItems(
    home: HomeResp,
    appState: ColorPalette,
    homeViewModel: SessionStore
) {
    items(home.liveNow.size) { index ->
        val card = home.liveNow[index]
        // Rebuilt when index, store or home changes. On click it reads liveNow again by index.
        val onClick = remember(index, homeViewModel, home) {
            { homeViewModel.openLive(home.liveNow[index]) }
        }
        LiveCardTile(card, appState, onClick)
    }
}
