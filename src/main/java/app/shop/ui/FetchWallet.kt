/*
 * Fetches the wallet from the shared API client and returns it untyped.
 */
package app.shop.ui

import app.api.ApiClientProvider

private class FetchWallet : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        ApiClientProvider.get().wallet()
}
