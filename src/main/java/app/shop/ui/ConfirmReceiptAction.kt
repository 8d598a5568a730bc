package app.shop.ui

import app.api.ApiClientProvider

/**
 * Resolves the client on every call and returns its result unchanged.
 */
suspend fun confirmReceipt(orderId: String) = ApiClientProvider.get().confirmReceipt(orderId)
