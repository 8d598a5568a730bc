package app.messaging

import app.api.ApiCalls
import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.ConversationSummary
import shop.besarfeh.core.network.model.Page

/** Fetches the first page of conversations for the role. */
suspend fun ConversationsViewModel.pageFetcher(): Page<ConversationSummary> =
    ApiCalls.conversations(ApiClientProvider.get(), role.name)
