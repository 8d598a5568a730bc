/*
 * Loads a room snapshot and returns it. When the snapshot carries a parseable server time, it
 * first stores the server-minus-device clock offset in lastRefreshMillis.
 */
package app.shop.ui

import app.dispute.ui.lastRefreshMillis
import app.api.ApiClientProvider
import java.time.Instant
import shop.besarfeh.core.network.model.RoomSnapshot

internal class FetchRoomCoroutine(
    private val roomId: String,
) : suspend () -> RoomSnapshot {

    override suspend fun invoke(): RoomSnapshot {
        val snap = ApiClientProvider.apiClient().room(roomId)
        val serverNow = snap.serverTime
        if (serverNow != null && !serverNow.isBlank()) {
            // Remembers how far the server clock is from the device clock.
            runCatching { Instant.parse(serverNow).toEpochMilli() }
                .getOrNull()
                ?.let { serverMs ->
                    lastRefreshMillis = serverMs - System.currentTimeMillis()
                }
        }
        return snap
    }
}
