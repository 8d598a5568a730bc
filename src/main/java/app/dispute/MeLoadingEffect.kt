package app.dispute

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.Me

class MeLoadingEffect(
    val me: S.Z_2,
    val meChecked: S.Z_2,
) : suspend (X2.x_2) -> Unit {

    /**
     * meChecked is set only after getMe returns. If getMe throws, meChecked keeps its previous
     * value.
     */
    override suspend fun invoke(scope: X2.x_2) {
        // Loads the profile only when it is not known yet.
        if ((me.value as Me?) == null) {
            ApiClientProvider.client().getMe()
            meChecked.value = true
        }
    }
}
