package app.shop.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import shop.besarfeh.core.network.model.Me
import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.KycStatus

// Refreshes the user every 3 seconds for as long as the given user is pending.
fun PendingUserPoller(user: Me?): suspend CoroutineScope.() -> Unit = {
    while (user?.kycStatus == KycStatus.PENDING) {
        // The delay comes before the refresh, so the first refresh happens 3 seconds after start.
        delay(3000L)
        ApiClientProvider.getAuthRepository().fetchMe()
    }
}
