/*
 * Starts the live session for liveId and stores the studio snapshot the API returns into source,
 * replacing any earlier value.
 */
package app.live2

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.StudioSnapshot

class StartLiveCoroutine(
    private val liveId: String,
    private val source: MutableState<StudioSnapshot?>,
) {
    suspend operator fun invoke() {
        val client = ApiClientProvider.get()
        source.value = client.startLive(liveId)
    }
}
