/*
 * Acts as a suspend block that, while me holds null, awaits fetchMe from the auth repository and
 * only afterwards sets meChecked to true, so an exception from fetchMe leaves meChecked unchanged.
 */
package app.dispute

import app.api.ApiClientProvider
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.Me

class MeLoadingEffect(
    val me: MutableState<Me?>,
    val meChecked: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loads the profile only when it is not known yet.
        if ((me.value as Me?) == null) {
            ApiClientProvider.getAuthRepository().fetchMe()
            meChecked.value = true
        }
    }
}
