/*
 * Fetches one conversation with its messages and copies them into the view model's state, with the
 * messages sorted by MessageComparator(0).
 */
package app.messaging

import java.util.concurrent.CancellationException

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.ConversationDetail

internal suspend fun loadConversationJob(viewModel: DmViewModel) {
  try {
    val detail: ConversationDetail = ApiClientProvider.get().conversation(viewModel.conversationId)

    viewModel.conversation = detail.conversation
    viewModel.messages = detail.messages.sortedWith(MessageComparator(0))
    viewModel.hasMore.value = detail.hasMore
    // Clearing the error after a success hides any message left from an earlier failed load.
    viewModel.error.value = null
  } catch (cause: Throwable) {
    if (cause is CancellationException) {
      throw cause
    }

    // An already loaded conversation stays on screen instead of the error.
    if (viewModel.conversation == null) {
      viewModel.error.value = cause
    }
  } finally {
    // The loading flag drops in every outcome, cancellation included.
    viewModel.loading.value = false
  }
}
