/*
 * Suspends while reading the wallet from the client ApiClientProvider.get returns.
 */
package app.shop.ui

import app.api.ApiClientProvider

/** Suspending wallet read. */
class WalletFetchCoroutine : suspend () -> Any? {
  override suspend operator fun invoke(): Any? =
      ApiClientProvider.get().wallet()
}
