package app.live2

import S.Z_2
import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.StudioSnapshot

class StartLiveCoroutine(
    private val liveId: String,
    private val source: Z_2<StudioSnapshot?>,
) {
    suspend operator fun invoke() {
        val client = ApiClientProvider.get()
        // The snapshot is replaced only if startLive returns without throwing.
        source.value = client.startLive(liveId)
    }
}
