/*
 * Fetches one page of wallet transactions for the cursor and the selected type's name (null when
 * none is selected), and returns the page's items and next cursor.
 */
package app.shop.ui

import app.api.ApiClientProvider

import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.TransactionType

internal suspend fun walletTransactionsLoader2(cursor: String?, pendingPrice: MutableState<TransactionType?>): Pair<List<*>, String?> {
    val page =
        ApiClientProvider.client().walletTransactions(
            pendingPrice.value?.name,
            cursor,
        )
    return Pair(page.items, page.nextCursor)
}
