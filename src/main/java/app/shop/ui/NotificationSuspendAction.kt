/*
 * Marks one notification read on the server, then refreshes the list and re-fetches the profile,
 * all inside runCatching, so a failure at any step silently skips the later steps.
 */
package app.shop.ui

import app.api.ApiClientProvider
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.MarkReadBody
import shop.besarfeh.core.network.model.Notification

internal class NotificationSuspendAction(
    private val notification: Notification,
    private val controller: ListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            ApiClientProvider.client().markNotificationsRead(MarkReadBody(listOf(notification.id)))
            controller.refresh()
            ApiClientProvider.getAuthRepository().fetchMe()
        }
    }
}
