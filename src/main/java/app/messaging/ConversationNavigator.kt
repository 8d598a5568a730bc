/*
 * Navigation callback that opens either a conversation or an order, choosing a seller route or a
 * DeepLinkParser route by the role given at construction.
 */
package app.messaging

import androidx.navigation.NavController
import app.deeplink.DeepLinkParser
import shop.besarfeh.core.network.model.ChatState
import shop.besarfeh.core.network.model.ConversationSummary

class ConversationNavigator(private val navigator: NavController, private val role: ChatState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kind 0 expects a ConversationSummary and any other kind a String order id, so a
        // mismatched argument throws ClassCastException; a seller with kind 1 and "42" goes to
        // seller/orders/42.
        when (kind) {
            0 -> {
                val conversation = p1 as ConversationSummary
                navigator.navigate(if (role == ChatState.SELLER) "seller/direct/" + conversation.id else DeepLinkParser.conversationRoute(conversation.id))
            }
            else -> {
                val orderId = p1 as String
                navigator.navigate(if (role == ChatState.SELLER) "seller/orders/" + orderId else DeepLinkParser.orderRoute(orderId))
            }
        }
    }
}
