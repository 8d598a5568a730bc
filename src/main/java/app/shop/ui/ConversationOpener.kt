/*
 * Opens a conversation for the store in otpFontWeight and the product in layer4, then navigates
 * layer3 to it. Other failures are logged, and align is set to false however the call ends.
 */
package app.shop.ui

import app.api.ApiClientProvider

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.deeplink.DeepLinkParser
import app.dispute.ui.logException
import java.util.concurrent.CancellationException
import shop.besarfeh.core.network.model.CreateConversationBody
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.StoreSummary

internal suspend fun openConversation(
    otpFontWeight: StoreSummary,
    layer4: Product,
    layer3: NavController,
    align: MutableState<Any?>,
) {
    try {
        val detail =
            ApiClientProvider.client().openConversation(
                CreateConversationBody(storeId = otpFontWeight.id, productId = layer4.id),
            )
        layer3.navigate(DeepLinkParser.conversationRoute(detail.conversation.id))
    } catch (ux: CancellationException) {
        // This is rethrown before the Throwable branch, so cancellation still stops the coroutine
        // instead of being logged.
        throw ux
    } catch (e: Throwable) {
        logException(e)
    } finally {
        align.value = false
    }
}
