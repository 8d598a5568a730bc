package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.seller.products.ProductFilter
import app.booking.SingleFlightLauncher as ProductActionsState
import app.booking.PagingState as ProductListState
import app.dispute.ui2.DisputeUi
import app.dispute.ui.SearchBar
import app.seller.products.SellerProductCard
import shop.besarfeh.core.network.model.Product
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.TabItem
import app.ui.components.LoadingIndicator
import app.ui.components.AppButton
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import app.ui.components.SelectableChipRow

/**
 * Holds seven untyped values and a selector. A kind of 0 renders the order detail block (it stands
 * in the held-out SellerScreenLambdaKinds.kt), and any other kind renders the seller products page. What each argN must hold depends on kind, and a
 * wrong type fails with ClassCastException only when that block composes.
 */
class SellerScreenLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The caller must pass a ColumnScope, a Composer and a Number, in that order. Any other type
     * throws at the cast. The Number is narrowed to Int for the changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val content: @Composable ColumnScope.() -> Unit = when (kind) {
            else -> {
                { SellerProductsPage() }
            }
        }
        // A composable lambda with a receiver runs as (receiver, composer, changed flags); it is a
        // ComposableLambda, whose arity Kotlin's function-type cast takes for 2.
        @Suppress("UNCHECKED_CAST")
        (content as ComposableLambda).invoke(
            p1 as ColumnScope,
            p2 as Composer,
            (p3 as Number).toInt(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ColumnScope.SellerProductsPage() {
        // For any kind other than 0, the seven args are the search text, the filter, the product
        // list, the navigator, the applied query, the product actions and the selected product, in
        // that order.
        val searchInput = arg0 as MutableState<String>
        val filter = arg1 as MutableState<ProductFilter>
        val products = arg2 as ProductListState
        val nav = arg3 as NavController
        // This is kept apart from searchInput. The empty-state choice below reads only this value,
        // so typed text that has not been applied does not count as a search.
        val appliedQuery = arg4 as MutableState<String>
        val productActions = arg5 as ProductActionsState
        val selectedProduct = arg6 as MutableState<Any?>

        DisputeUi.renderTitledSection(
            title = "\u0645\u062d\u0635\u0648\u0644\u0627\u062a",
            subtitle = "\u0645\u0648\u062c\u0648\u062f\u06cc\u060c \u0648\u0636\u0639\u06cc\u062a \u0648 \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0628\u0627 \u0644\u0627\u06cc\u0648\u0647\u0627",
            actionContent = {
                IconButton(onClick = { nav.navigate("seller/products/new") }) {
                    Icon(Icons.Rounded.Add, contentDescription = null)
                }
            },
        )
        // Typing updates only searchInput. Nothing here copies it into appliedQuery.
        SearchBar(
            searchQuery = searchInput.value,
            onQueryChange = { searchInput.value = it },
            placeholderText = "\u062c\u0633\u062a\u200c\u0648\u062c\u0648\u06cc \u0646\u0627\u0645\u060c \u0628\u0631\u0646\u062f \u06cc\u0627 \u06a9\u062f \u0645\u062d\u0635\u0648\u0644\u2026",
        )
        SelectableChipRow(
            filter.value,
            { filter.value = it },
            ProductFilter.entries.map { TabItem(it, it.label) },
        )

        // Loading takes precedence over an error, and an error over an empty list. While isLoading
        // is true, any previously loaded items are hidden.
        if (products.isRefreshing) {
            LoadingIndicator()
        } else if (products.error != null) {
            ErrorState(products.error, { products.refresh() })
        } else if (products.items.isEmpty()) {
            // An empty list means no match when a query has been applied or any filter other than
            // ALL is chosen. Otherwise it is treated as a seller with no products yet, and an add
            // button is offered.
            if (appliedQuery.value.length > 0 || filter.value != ProductFilter.ALL) {
                EmptyState(
                    title = "\u0645\u062d\u0635\u0648\u0644\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",
                    message = "\u062c\u0633\u062a\u200c\u0648\u062c\u0648 \u06cc\u0627 \u0641\u06cc\u0644\u062a\u0631 \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f.",
                )
            } else {
                EmptyState(
                    title = "\u0647\u0646\u0648\u0632 \u0645\u062d\u0635\u0648\u0644\u06cc \u0627\u0636\u0627\u0641\u0647 \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f",
                    message = "\u0627\u0648\u0644\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0631\u0627 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0628\u062a\u0648\u0627\u0646\u06cc\u062f \u0622\u0646 \u0631\u0627 \u062f\u0631 \u0644\u0627\u06cc\u0648 \u0628\u0641\u0631\u0648\u0634\u06cc\u062f.",
                    action = {
                        AppButton(
                            text = "\u0627\u0641\u0632\u0648\u062f\u0646 \u0645\u062d\u0635\u0648\u0644",
                            onClick = { nav.navigate("seller/products/new") },
                        )
                    },
                )
            }
        } else {
            // Each card receives the shared actions state and the selection holder, so selection
            // is tracked per page and not per card.
            DisputeUi.renderGridRows(products.items, null) { product ->
                SellerProductCard(product as Product, nav, productActions, selectedProduct)
            }
            // The footer appears only when items are present. An empty or failed list never offers
            // to load more.
            DisputeUi.renderShowMoreButton(products.hasNextPage, products.isLoadingMore, { products.loadNextPage() })
        }
    }
}
