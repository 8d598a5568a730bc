/*
 * Loads the seller wallet with the same client call as fetchSellerWallet.
 */
package app.seller2

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.SellerWallet

suspend fun loadWallet(): SellerWallet {
    val api = ApiClientProvider.get()
    return api.sellerWallet()
}
