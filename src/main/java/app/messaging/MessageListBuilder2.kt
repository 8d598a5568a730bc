/*
 * Fills a lazy list according to the screen's load state. A loading state hands the scope to
 * HashCombiner.items with a count of six, and an error adds one item built from StateItemRenderer.
 * A result adds an empty-state item when needed, then one row per message and a trailing load-more
 * item. Any other state adds nothing.
 */
package app.messaging

import androidx.compose.foundation.lazy.LazyListScope
import app.api.ErrorState
import app.api.ListResult
import app.api.LoadingState
import app.api.ValueProvider
import app.shop.ui.ListItemContent
import app.shop.ui.NavigationLambda
import app.shop.ui.StateItemRenderer
import app.shop.ui.WalletContentLambda
import app.ui.components.ColorPalette
import app.ui.components.SellerScreenRenderer
import shop.besarfeh.core.network.model.ConversationSummary
import shop.besarfeh.core.network.model.DmMessage

class MessageListBuilder2(private val state: ValueProvider, private val summaries: List<ConversationSummary>, private val messages: List<DmMessage>, private val hasMore: Boolean, private val onSelect: () -> Unit, private val role: ChatState, private val actions: ColorPalette, private val onReply: (DmMessage) -> Unit, private val onLoadMore: () -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val loadingState = this.state
        when (loadingState) {
            is LoadingState -> {
                HashCombiner.items(p1, 6, ScreenSectionLambda.INSTANCE)
            }
            is ErrorState -> {
                HashCombiner.item(p1, null, ComposableLambda(265478140, StateItemRenderer(loadingState, this.onSelect, 1), true), 3)
            }
            is ListResult -> {
                var items = this.summaries
                var messages2 = this.messages
                // With no summaries, the WalletContentLambda item is added; with summaries but no
                // messages, the SalesContentLambda item is used instead. The message rows below
                // are still added, zero of them when the list is empty.
                if (items.isEmpty()) {
                    HashCombiner.item(p1, null, ComposableLambda(1519927990, WalletContentLambda(this.role, 3), true), 3)
                } else if (messages2.isEmpty()) {
                    HashCombiner.item(p1, null, ComposableLambda(1383529631, SalesContentLambda(this.actions, 0), true), 3)
                }
                p1.items(messages2.size, ItemKeyLambda(13, NavigationLambda(16), messages2), ContentTypeLambda(10, messages2), ComposableLambda(-632812321, ListItemContent(messages2, this.onReply, 3), true))
                if (this.hasMore) {
                    // Sits after every message row and receives the summaries list and onLoadMore.
                    HashCombiner.item(p1, "more", ComposableLambda(124942061, SellerScreenRenderer(17, items, this.onLoadMore), true), 2)
                }
            }
        }
    }
}
