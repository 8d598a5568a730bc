package app.shop.ui

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.MarkReadBody
import shop.besarfeh.core.network.model.Notification

internal class NotificationSuspendAction(
    private val notification: Notification,
    private val controller: ListViewModel,
) {
    suspend operator fun invoke() {
        // The steps run in order and stop at the first failure. A failed mark-read skips the
        // refresh and the profile reload, and every error is dropped.
        runCatching {
            ApiClientProvider.client().markNotificationsRead(MarkReadBody(idsOf(notification.id)))
            controller.refresh()
            ApiClientProvider.getAuthRepository().fetchMe()
        }
    }
}
