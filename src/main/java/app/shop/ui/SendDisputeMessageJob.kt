/*
 * Sends the trimmed draft text and attachment ids to a dispute, appends the server's message to
 * the chat on success, then clears the draft; other failures are only logged and keep the draft.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.dispute.ui.logException
import kotlinx.coroutines.CancellationException
import shop.besarfeh.core.network.model.Attachment
import shop.besarfeh.core.network.model.MessageBody

class SendDisputeMessageJob(
  private val disputeId: String,
  private val chat: AsyncStateHolder<Any?>,
  private val messageText: MutableState<String>,
  private val attachments: MutableState<List<Attachment>>,
  private val sending: MutableState<Boolean>,
) : SuspendCallback {
  override suspend fun run() {
    try {
      val client = ApiClientProvider.client()
      val message = client.sendDisputeMessage(
        disputeId,
        MessageBody(
          messageText.value.trim(),
          attachments.value.map { it.id },
        ),
      )
      // Appends only when the held value is a List; other values stay unchanged.
      chat.mapSuccess { old -> if (old is List<*>) old + message else old }
      messageText.value = ""
      attachments.value = emptyList()
    } catch (ce: CancellationException) {
      // Rethrown so cancellation propagates instead of being logged.
      throw ce
    } catch (e: Throwable) {
      logException(e)
    } finally {
      sending.value = false
    }
  }
}
