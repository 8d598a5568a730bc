/*
 * Fetches a page of saved products from cursor and returns it as an items and next-cursor pair.
 */
package app.shop.ui

import app.api.ApiClientProvider

suspend fun loadSavedProducts(cursor: String?) = ApiClientProvider.get().savedProducts(cursor).let {
    Pair(
        it.items,
        it.nextCursor
    )
}
