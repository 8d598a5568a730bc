/*
 * Calls order on the client from ApiClientProvider with the given id and returns its result.
 */
package app.shop.ui

import app.api.ApiClientProvider

internal suspend fun placeOrder(orderId: String) =
    ApiClientProvider.get().order(orderId)
