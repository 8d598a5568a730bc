package app.dispute

import app.api.ApiClientProvider

import shop.besarfeh.core.network.model.DisputeDetail

/** Loads the order behind [dispute] into the order state; any failure is ignored. */
internal suspend fun DisputeViewModel.LoadOrderTask(dispute: DisputeDetail) {
    // runCatching also swallows cancellation; on failure orderState keeps its previous value.
    runCatching {
        val api = ApiClientProvider.get()

        orderState.value =
            api.order(dispute.orderId)
    }
}
