package app.messaging

import shop.besarfeh.core.network.model.DirectOffer
import shop.besarfeh.core.network.model.DmMessage

/**
 * Groups the screen's actions so they travel to the renderer as one object. onPay and
 * onCancelOffer may receive a null offer.
 */
class ChatCallbacks(
    val onBack: () -> Unit,
    val onPeer: () -> Unit,
    val onLoadOlder: () -> Unit,
    val onRetry: () -> Unit,
    val onText: (String) -> Unit,
    val onSend: () -> Unit,
    val onPick: () -> Unit,
    val onPay: (DirectOffer?) -> Unit,
    val onCancelOffer: (DmMessage, DirectOffer?) -> Unit,
    val onOpenOrder: (String) -> Unit,
    val onOpenProduct: (String) -> Unit,
    val onViewImage: (String) -> Unit,
    val onCreateOffer: () -> Unit,
    val onReply: (DmMessage?) -> Unit,
    val onCancelReply: () -> Unit,
    val onReact: (DmMessage, String, Boolean) -> Unit,
)
