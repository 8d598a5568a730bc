package app.seller2

import app.api.ApiClientProvider
import app.booking.PageResult

/**
 * This wraps one API page. nextCursor is passed through unchanged and the third field is always
 * null.
 */
suspend fun fetchPayouts(cursor: String?): PageResult<NetworkWithdrawal> {
    val p = ApiClientProvider.get().payouts(cursor)
    val items: List<NetworkWithdrawal> = p.items
    val next: String? = p.nextCursor
    return PageResult<NetworkWithdrawal>(items, next, null)
}
