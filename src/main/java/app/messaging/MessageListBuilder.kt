/*
 * Fills a LazyListScope with the chat timeline. It hands each row to ConversationItemsRenderer
 * along with the shared theme, peer state, peer name, callbacks, in-flight offer ids, jump handler
 * and options state.
 */
package app.messaging

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.ui.components.ColorPalette
import shop.besarfeh.core.network.model.ChatState

/**
 * Renders the timeline: one row per entry of [items], keyed by the entry's key,
 * followed by an "older" row when [hasOlder] is set.
 */
class MessageListBuilder(
    private val items: List<ChatItem>,
    private val hasOlder: Boolean,
    private val theme: ColorPalette,
    private val peer: ChatState,
    private val peerName: String,
    private val callbacks: ChatCallbacks,
    private val payingOfferId: String?,
    private val cancelingOfferId: String?,
    private val onJumpTo: (String) -> Unit,
    private val optionsState: androidx.compose.runtime.MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        // ChatItem keys must be unique across the list for LazyColumn keying to work. The entry
        // itself is passed as the content type, so rows are reused only between equal items.
        scope.items(
            items.size,
            { items[it].key },
            { items[it] },
            itemContent = { index -> ConversationItemsRenderer(
                    items,
                    theme,
                    peer,
                    peerName,
                    callbacks,
                    payingOfferId,
                    cancelingOfferId,
                    onJumpTo,
                    optionsState,
                )(this, index, currentComposer, 0) },
        )
        if (hasOlder) {
            // The fixed key "older" must not collide with any item's key, such as "seen",
            // "sending" or a "p-" key.
            scope.item(
                key = "older",
                content = { OlderRowContent(theme, 1)(this, currentComposer, 0) },
            )
        }
        return Unit
    }
}
