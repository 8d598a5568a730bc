package app.dispute

import app.api.ApiClientProvider
import kotlinx.coroutines.CoroutineScope

/**
 * A successful fetch replaces holder.items with the whole new list. The scope argument is not
 * used.
 */
class CategoriesLoader(@JvmField val holder: DisputeDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed request leaves the current categories unchanged
        runCatching {
            val list = ApiClientProvider.get().categories()
            holder.items.value = list
        }
    }
}
