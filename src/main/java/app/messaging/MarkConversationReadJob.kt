/*
 * Marks a conversation read on the server, zeroes its local unread count and refreshes the current
 * user; failures other than cancellation are ignored.
 */
package app.messaging

import java.util.concurrent.CancellationException

import app.api.ApiClientProvider

internal suspend fun markConversationReadJob(viewModel: DmViewModel) {
  try {
    ApiClientProvider.get().markConversationRead(viewModel.conversationId)

    val summary = viewModel.conversation
    viewModel.conversation = summary?.copy(unreadCount = 0)

    ApiClientProvider.getAuthRepository().fetchMe()
  } catch (cause: Throwable) {
    if (cause is CancellationException) {
      throw cause
    }
  }
}
