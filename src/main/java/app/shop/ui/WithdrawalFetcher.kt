package app.shop.ui

import app.api.ApiClientProvider

/**
 * Loads a page of withdrawals and returns its items together with its next cursor.
 */
class WithdrawalFetcher {
    /**
     * The items are untyped, and the next cursor is returned as given, null included.
     */
    suspend fun fetch(cursor: String?): Pair<List<*>, Any?> {
        val page = ApiClientProvider.client().withdrawals(cursor)
        return page.items to page.nextCursor
    }
}
