package app.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.shop.ui.ListEmptyItem
import app.shop.ui.ListErrorItem
import app.shop.ui.ListFooterItem
import app.shop.ui.ListLoadingItem
import app.shop.ui.ListViewModel
import app.shop.ui.SellerItemRenderer
import app.ui.auth.NavigationActions
import kotlinx.coroutines.CoroutineScope as AppScope

// Kind 2 of ActionDispatcher2 (moved out of ActionDispatcher2.kt, held out): nothing constructs
// ActionDispatcher2 with it, and its list items (ListLoadingItem, ListErrorItem, ListEmptyItem,
// ListFooterItem and the five-argument SellerItemRenderer row) are defined nowhere.
internal fun actionDispatcher2Kind2(p1: Any?, input: Any?, state: Any?, extra: Any?, output: Any?) {
    when (2) {
            2 -> {
                val lazyScope = p1 as LazyListScope
                val listState = input as ListViewModel
                // Loading takes priority over error, and error over empty. The footer follows only
                // a non-empty list.
                if (listState.isLoading) {
                    lazyScope.item { ListLoadingItem() }
                } else if (listState.error != null) {
                    lazyScope.item { ListErrorItem(listState) }
                } else if (listState.items.isEmpty()) {
                    lazyScope.item { ListEmptyItem() }
                } else {
                    val list = listState.items
                    val palette = extra as ColorPalette
                    val actions = output as NavigationActions
                    val appScope = state as AppScope
                    // Lazy list keys must be unique, so two items with the same id break the list.
                    lazyScope.items(list, key = { it.id }) { item ->
                        SellerItemRenderer(item, palette, actions, listState, appScope)
                    }
                    lazyScope.item { ListFooterItem(listState) }
                }
            }
    }
}
