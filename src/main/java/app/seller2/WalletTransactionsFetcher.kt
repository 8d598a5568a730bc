/*
 * Fetches one page of wallet transactions, filtered by the currently selected transaction type,
 * and wraps it in a PageResult.
 */
package app.seller2

import app.api.ApiClientProvider
import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.TransactionType
import app.booking.PageResult
import shop.besarfeh.core.network.model.WalletTx

suspend fun fetchWalletTransactions(cursor: String?, selectedFilter: MutableState<TransactionType?>): PageResult {
    // A null selection passes a null type; otherwise the enum constant's name is passed.
    val type = selectedFilter.value?.name
    val p = ApiClientProvider.get().sellerWalletTransactions(cursor, type)
    val items: List<WalletTx> = p.items
    val next: String? = p.nextCursor
    return PageResult(items, next, null)
}
