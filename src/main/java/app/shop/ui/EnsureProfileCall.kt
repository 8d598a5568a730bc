/*
 * Fetches the signed-in profile from the auth repository only when the given profile is null.
 */
package app.shop.ui

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.Me

internal class EnsureProfileCall(private val profile: Me?) {
    suspend operator fun invoke() {
        if (profile == null) ApiClientProvider.getAuthRepository().fetchMe()
    }
}
