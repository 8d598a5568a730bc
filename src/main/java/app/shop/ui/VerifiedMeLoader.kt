package app.shop.ui

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.TopupStatus
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.TopupIntent

/** Once the top-up is verified, fetches the current user again; failures are ignored. */
class VerifiedMeLoader(
    private val repository: AsyncStateHolder<*>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null intent or any non-VERIFIED status skips the fetch.
        val intent = repository.data as TopupIntent?
        if (intent?.status != TopupStatus.VERIFIED) return
        // Failures are swallowed and the result is unused.
        runCatching { ApiClientProvider.getAuthRepository().fetchMe() }
    }
}
