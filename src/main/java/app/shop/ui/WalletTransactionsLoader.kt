/*
 * Fetches one page of wallet transactions for the given cursor and returns its items paired with
 * the response's next cursor.
 */
package app.shop.ui

import app.api.ApiClientProvider

internal class WalletTransactionsLoader {

	suspend operator fun invoke(cursor: String?): Pair<List<*>?, String?> {
		val response = ApiClientProvider.client().walletTransactions(null, cursor)
		return Pair(response.items, response.nextCursor)
	}
}
