/*
 * Fetches one store's detail by id from the API client and returns the response unchanged.
 */
package app.shop.ui

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.StoreDetailResp

internal class StoreFetchJob(
    private val storeId: String
) {
    suspend operator fun invoke(): StoreDetailResp {
        return ApiClientProvider.get().store(storeId)
    }
}
