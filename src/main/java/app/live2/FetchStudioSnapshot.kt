package app.live2

import app.api.ApiClientProvider
import shop.besarfeh.core.network.ApiClient
import shop.besarfeh.core.network.model.StudioSnapshot

/**
 * Resolves the active studio snapshot, preferring a cached entry before
 * fetching a fresh one through [ApiClient.studio].
 */
class FetchStudioSnapshot(
    private val cachedSnapshot: StudioSnapshot?,
    private val studioId: String,
) {
    /**
     * A non-null cached snapshot skips the network call; a null fetch result is returned as is.
     */
    suspend fun run(): StudioSnapshot? = cachedSnapshot ?: ApiClientProvider.get().studio(studioId)
}
