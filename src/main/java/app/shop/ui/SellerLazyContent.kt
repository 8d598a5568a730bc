/*
 * Builds the seller storefront's lazy column in a fixed order: a header row with store details and
 * actions, then the tab row, then either the lives list or the products list for the selected tab.
 * An empty-state row replaces a list that has no items. Each invocation adds all of these rows
 * again. Before paging, products are reduced to triples of id, first image URL and sold-out flag,
 * plus a separate list of titles. For example, a product with availableStock 0 and no media
 * becomes (id, null, true).
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.dispute.ItemListContent
import app.ui.auth.NavigationActions
import app.ui.components.ActionDispatcher
import app.ui.components.ColorPalette
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.Store

internal class SellerLazyContent(
    private val selectedTab: String,
    private val liveItems: List<LiveCard>,
    private val productItems: List<Product>,
    private val compact: Boolean,
    private val onRefresh: () -> Unit,
    private val store: Store,
    private val onStoreClick: () -> Unit,
    private val isOwner: Boolean,
    private val onEditClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val isEnabled: Boolean,
    private val menuItems: ArrayList<String>,
    private val onLiveClick: (String) -> Unit,
    private val profileState: ColorPalette,
    private val scrollState: MutableState<Boolean>,
    private val onProductClick: (Any?) -> Unit,
    private val onItemClick: (String) -> Unit,
) : kotlin.jvm.functions.Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            SellerTopContent(compact, onRefresh, store, onStoreClick, isOwner, onEditClick, onDeleteClick, isEnabled, menuItems, onLiveClick, profileState, scrollState)
        }
        lazyColumn.item {
            ItemListContent(1, selectedTab, onProductClick)(this, currentComposer, 0)
        }
           // Only the exact string "lives" selects the lives branch. Any other tab value shows
           // products.
           if (selectedTab == "lives")
           {
               if (liveItems.isEmpty()) {
               lazyColumn.item(content = EmptyStateLambdas.noLives)
            }  else {
                   lazyColumn.item{LivesListLambda(liveItems, onLiveClick, 1)}
            }
            }  else {
            if (productItems.isEmpty()) {
                lazyColumn.item(content = EmptyStateLambdas.noProducts)
            } else {
                // (id, first image url, sold out)
                val pagedItems = productItems.map { product ->
                    Triple(product.id, product.media.firstOrNull()?.url, product.availableStock <= 0)
                }
                // Titles are mapped in the same order as pagedItems, so index i in both lists
                // refers to the same product.
                val productNames = productItems.map(Product::title)
                addPagedItems(lazyColumn, pagedItems, productNames, NavigationActions(12), ActionDispatcher(7, onItemClick, productItems))
            }
        }
    }
}
