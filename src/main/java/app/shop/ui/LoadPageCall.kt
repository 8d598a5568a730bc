package app.shop.ui

import app.api.ApiClientProvider

internal class LoadPageCall(private val query: String? = null, private val categoryId: String? = null) {
    /**
     * The cursor is passed through as is, null included, with the search text and category the
     * list was built for. Returns the page items paired with the
     * next cursor.
     */
    suspend operator fun invoke(cursor: String?) =
        ApiClientProvider.client().products(query, categoryId, cursor).let { page -> Pair(page.items, page.nextCursor) }
}
