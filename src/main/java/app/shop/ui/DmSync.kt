package app.shop.ui

import app.api.ApiClientProvider

/** Reloads the signed-in user, whose unreadMessages is the unread-DM badge. */
internal suspend fun syncDmRead() {
    ApiClientProvider.getAuthRepository().fetchMe()
}
