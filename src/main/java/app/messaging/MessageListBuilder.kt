package app.messaging

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.components.ColorPalette
import shop.besarfeh.core.network.model.DmMessage

/**
 * Renders the timeline: one row per entry of [items], keyed by the entry's key,
 * followed by an "older" row when [hasOlder] is set.
 */
class MessageListBuilder(
    private val items: List<ChatItem>,
    private val hasOlder: Boolean,
    private val theme: ColorPalette,
    private val peer: ChatState,
    private val conversationId: String,
    private val callbacks: ChatCallbacks,
    private val myUserId: String,
    private val peerName: String,
    private val onOlder: (DmMessage) -> Unit,
    private val typingState: androidx.compose.runtime.MutableState<Boolean>,
) : (Any?) -> Any? {
    /**
     * The argument must be a LazyListScope, or the cast throws.
     */
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        // Rows are keyed by item key, so duplicate keys in items would break the list. The item
        // itself is passed as the content type.
        scope.items(
            items.size,
            { items[it].key },
            { items[it] },
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                ConversationItemsRenderer(
                    items,
                    theme,
                    peer,
                    conversationId,
                    callbacks,
                    myUserId,
                    peerName,
                    onOlder,
                    typingState,
                ),
            ),
        )
        // The "older" row comes after all messages, so no item may use the key "older".
        if (hasOlder) {
            scope.item(
                key = "older",
                content = composableLambdaInstance(1140228302, true, OlderRowContent(theme, 1)),
            )
        }
        return Unit
    }
}
