package app.shop.ui

/**
 * Returns the wallet response untyped, and exceptions reach the caller.
 */
suspend fun fetchWalletCoroutine2(): Any? {
    return ApiClientProvider.apiClient().wallet()
}
