/*
 * Fetches one payout page for the given cursor and wraps its items and next cursor in a
 * PageResult.
 */
package app.seller2

import app.api.ApiClientProvider
import app.booking.PageResult
import shop.besarfeh.core.network.model.Withdrawal

suspend fun fetchPayouts(cursor: String?): PageResult {
    val p = ApiClientProvider.get().payouts(cursor)
    val items: List<Withdrawal> = p.items
    val next: String? = p.nextCursor
    return PageResult(items, next, null)
}
