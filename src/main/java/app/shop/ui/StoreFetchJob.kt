package app.shop.ui

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.Store

/**
 * Fetches one store by id. Errors reach the caller unhandled.
 */
private class StoreFetchJob(
    private val storeId: String
) {
    suspend operator fun invoke(): Store {
        return ApiClientProvider.get().store(storeId)
    }
}
