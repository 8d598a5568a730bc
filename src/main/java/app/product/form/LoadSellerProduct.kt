/*
 * Returns the API client's sellerProduct result for productId directly, with no caching.
 */
package app.product.form

import app.api.ApiClientProvider

suspend fun loadSellerProduct(productId: String) =
    ApiClientProvider.get().sellerProduct(productId)
