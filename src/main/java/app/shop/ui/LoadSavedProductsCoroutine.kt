package app.shop.ui

import app.api.ApiClientProvider

/**
 * Returns the items first and the next-page cursor second.
 */
suspend fun loadSavedProducts(userId: String) = ApiClientProvider.get().savedProducts(userId).let {
    Pair(
        it.items,
        it.nextCursor
    )
}
