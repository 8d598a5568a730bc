/*
 * A callback with two modes: kind 0 launches a DM read sync in the payload scope for matching
 * websocket messages, and other kinds set an accessibility description for the emoji in payload.
 */
package app.shop.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.messaging.reactionLabels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.WsServerMsg

/** Syncs DMs when messages arrive or are read, or describes a reaction button for accessibility. */
class DmEventHandler(
    private val kind: Int,
    private val payload: Any?,
    private val flag: Boolean,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val msg = p1 as WsServerMsg
                // Only DM message and read events trigger a sync, and only while flag is set;
                // other messages are ignored.
                if (flag && (msg is WsServerMsg.DmMessageMsg || msg is WsServerMsg.DmRead)) {
                    (payload as CoroutineScope).launch { syncDmRead() }
                }
            }
            else -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val prefix =
                    if (flag) {
                        "\u0628\u0631\u062f\u0627\u0634\u062a\u0646 \u0648\u0627\u06a9\u0646\u0634 "
                    } else {
                        "\u0648\u0627\u06a9\u0646\u0634 "
                    }
                val emoji = payload as String
                // Falls back to the raw emoji when reactionLabels has no entry, and flag picks
                // which of two fixed prefixes is used.
                receiver.contentDescription = prefix + (reactionLabels[emoji] ?: emoji)
            }
        }
        return Unit
    }
}
