package app.shop.ui

import app.api.ApiClientProvider

internal class LoadPageCall {
    /**
     * The cursor is passed through as is, null included. Returns the page items paired with the
     * next cursor.
     */
    suspend operator fun invoke(cursor: String?) =
        ApiClientProvider.client().products(cursor = cursor).let { page -> Pair(page.items, page.nextCursor) }
}
