/*
 * Adapts a single-message callback to announce, so each call writes the message into the given
 * message and visibility states.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.dispute.ui.announce

internal class AnnounceAdapter(
    private val messageState: MutableState<String?>,
    private val visibleState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(message: String) = announce(messageState, visibleState, message)
}
