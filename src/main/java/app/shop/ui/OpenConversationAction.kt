/*
 * Runs as a suspend body: it asks the API to open a conversation with the store, then navigates to
 * the returned conversation's route.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.dispute.ui.logException
import app.deeplink.DeepLinkParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.CreateConversationBody
import shop.besarfeh.core.network.model.Store

internal class OpenConversationAction(
    private val store: Store,
    private val viewModel: NavController,
    private val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val client = ApiClientProvider.get()
            val detail = client.openConversation(
                CreateConversationBody(store.id, null)
            )
            viewModel.navigate(DeepLinkParser.conversationRoute(detail.conversation.id))
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            logException(t)
        } finally {
            loading.value = false
        }
    }
}
