/*
 * Every 30 seconds, refreshes the holder while the loaded live is LIVE or SCHEDULED; other
 * statuses or missing data skip that round.
 */
package app.shop.ui

import shop.besarfeh.core.network.model.LiveStatus
import kotlinx.coroutines.delay
import shop.besarfeh.core.network.model.LiveDetail

internal suspend fun pollLiveStatus(roomState: AsyncStateHolder<LiveDetail>) {
    while (true) {
        delay(30_000L)
        val status = roomState.data?.status
        if (status == LiveStatus.LIVE || status == LiveStatus.SCHEDULED)
            roomState.refresh(isSwipeRefresh = true)
    }
}
