/*
 * Returns the seller wallet straight from the shared API client, unchanged.
 */
package app.seller2

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.SellerWallet

suspend fun fetchSellerWallet(): SellerWallet {
    return ApiClientProvider.get().sellerWallet()
}
