package app.dispute.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.deeplink.DeepLinkParser
import app.shop.ui.LiveRow
import app.shop.ui.formatAbbreviatedCount
import app.ui.components.AppTextField
import app.ui.components.EmptyState
import app.ui.components.LoadingIndicator
import app.ui.components.PresenceStatus
import app.ui.components.headerRow
import app.ui.components.infoPanel
import app.ui.components.showStatusCard
import shop.besarfeh.core.network.model.SearchResp

object AccountScreen {
    /**
     * The search page's body: the field, then what [result] holds for [query] (lives, stores,
     * products), or the prompt, spinner, error or "nothing found" instead. [onOpen] takes the
     * route a result opens.
     */
    @Composable
    @JvmStatic
    fun SearchResults(
        query: String,
        loading: Boolean,
        error: Throwable?,
        result: SearchResp?,
        onRetry: () -> Unit,
        onQueryChange: (String) -> Unit,
        onOpen: (String) -> Unit,
    ) {
        Column(Modifier.fillMaxSize()) {
            AppTextField(query, onQueryChange, Modifier.padding(horizontal = 16.dp), placeholder = "جستجوی لایو، فروشگاه یا کالا")
            when {
                query.isBlank() -> EmptyState("نام لایو، فروشگاه یا کالا را بنویسید")
                loading -> LoadingIndicator()
                error != null -> app.ui.components.ErrorState(error, onRetry)
                result == null -> Unit
                result.lives.isEmpty() && result.stores.isEmpty() && result.products.isEmpty() -> EmptyState("نتیجه‌ای پیدا نشد")
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    if (result.lives.isNotEmpty()) item { headerRow("لایوها") }
                    items(result.lives.size) { i ->
                        val card = result.lives[i]
                        LiveRow(card) { onOpen(DeepLinkParser.liveRoute(card.id)) }
                    }
                    if (result.stores.isNotEmpty()) item { headerRow("فروشگاه‌ها") }
                    items(result.stores.size) { i ->
                        val store = result.stores[i]
                        infoPanel(
                            title = store.name,
                            subtitle = formatAbbreviatedCount(store.followerCount) + " دنبال‌کننده",
                            leading = {
                                showStatusCard(store.avatarUrl, store.name, progress = 44f, status = if (store.isLive) PresenceStatus.Live else PresenceStatus.None)
                            },
                            onClick = { onOpen(DeepLinkParser.userRoute(store.handle)) },
                        )
                    }
                    if (result.products.isNotEmpty()) item { headerRow("کالاها") }
                    items(result.products.size) { i ->
                        val product = result.products[i]
                        ProductRow(product.imageUrl, product.title, null, product.store.name, false) {
                            onOpen(DeepLinkParser.productRoute(product.id))
                        }
                    }
                }
            }
        }
    }
}
