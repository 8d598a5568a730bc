/*
 * Loads the page of messages before a given message and merges it ahead of the visible list,
 * skipping ids already shown.
 */
package app.messaging

import java.util.concurrent.CancellationException

import app.api.ApiClientProvider
import app.api.toUserMessage
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.DmMessage

internal suspend fun loadMessagesJob(viewModel: DmViewModel, before: DmMessage) {
  try {
    val page = ApiClientProvider.get().conversationMessages(viewModel.conversationId, before.id)
    val visibleIds: Set<String> = viewModel.messages.map { it.id }.toSet()

    val olderMessages = page.items.filterNot { it.id in visibleIds }
    // The merged list is sorted again, so the order of the page from the server does not decide
    // the final order.
    viewModel.messages = (olderMessages + viewModel.messages).sortedWith(MessageComparator(1))
    // An empty page or a null next cursor sets hasMore to false.
    viewModel.hasMore.value = page.items.isNotEmpty() && page.nextCursor != null
  } catch (cause: Throwable) {
    if (cause is CancellationException) {
      throw cause
    }

    SnackbarQueue.showError(cause.toUserMessage())
  } finally {
    viewModel.loadingOlder.value = false
  }
}
