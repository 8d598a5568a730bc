/*
 * Bundles the chat screen's user-action handlers into one immutable holder for the timeline
 * renderer. Each field is a lambda that receives the message, offer or string the action concerns.
 */
package app.messaging

import shop.besarfeh.core.network.model.DirectOffer
import shop.besarfeh.core.network.model.DmMessage

/**
 * JvmField exposes each lambda to Java as a plain public field with no getter.
 */
class ChatCallbacks(
    @JvmField val onBack: () -> Unit,
    @JvmField val onPeer: () -> Unit,
    @JvmField val onLoadOlder: () -> Unit,
    @JvmField val onRetry: () -> Unit,
    @JvmField val onText: (String) -> Unit,
    @JvmField val onSend: () -> Unit,
    @JvmField val onPick: () -> Unit,
    @JvmField val onPay: (DirectOffer?) -> Unit,
    @JvmField val onCancelOffer: (DmMessage, DirectOffer?) -> Unit,
    @JvmField val onOpenOrder: (String) -> Unit,
    @JvmField val onOpenProduct: (String) -> Unit,
    @JvmField val onViewImage: (String) -> Unit,
    @JvmField val onCreateOffer: () -> Unit,
    @JvmField val onReply: (DmMessage?) -> Unit,
    @JvmField val onCancelReply: () -> Unit,
    @JvmField val onReact: (DmMessage, String, Boolean) -> Unit,
)
