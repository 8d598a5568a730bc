/*
 * Loads one page of notifications from the given cursor and returns its items together with the
 * cursor for the next page.
 */
package app.shop.ui

import app.api.ApiCalls
import app.api.ApiClientProvider

internal class PageLoader : suspend (String?) -> Pair<List<Any?>, String?> {
    override suspend operator fun invoke(cursor: String?): Pair<List<Any?>, String?> {
        val client = ApiClientProvider.get()
        val response = ApiCalls.notifications(client, cursor)
        val page = response
        return Pair(page.items, page.nextCursor)
    }
}
