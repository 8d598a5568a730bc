/*
 * Handles two draft callbacks for a DmViewModel, with the action chosen by kind. Kind 0 follows an
 * offer result: it resets typingState to false and reloads the conversation with refreshing. Other
 * kinds store the draft text and, when the text is not blank, send a throttled dm.typing frame
 * over the live connection.
 */
package app.messaging

import app.api.ApiClientProvider

import android.os.SystemClock
import shop.besarfeh.core.network.model.DirectOffer

class DraftInputHandler(
    private val viewModel: DmViewModel,
    private val typingState: androidx.compose.runtime.MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val offer = p1 as DirectOffer
                typingState.value = false
                viewModel.loadConversation(refreshing = true)
                Unit
            }
            else -> {
                val text = p1 as String
                typingState.value = text
                val v1 = viewModel
                if (!text.isBlank()) {
                    // elapsedRealtime is monotonic, so wall-clock changes can't break the
                    // throttle. For example, lastReadAt 10000 and now 12500 give 2500, which is
                    // below 3000, so nothing is sent.
                    val millis1 = SystemClock.elapsedRealtime()
                    // A typing event goes out at most once every 3 seconds.
                    if (millis1 - v1.lastReadAt >= 3000L) {
                        v1.lastReadAt = millis1
                        val client = ApiClientProvider.liveConnection()
                        val json = """{"type":"dm.typing","conversationId":"${v1.conversationId}"}"""
                        // Holding client.lock serializes this send with any other code that locks
                        // it.
                        synchronized(client.lock) {
                            client.send(json)
                        }
                    }
                }
                Unit
            }
        }
}
