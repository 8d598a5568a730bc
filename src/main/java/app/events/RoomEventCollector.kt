package app.events

import app.livestream.ConnectionState
import app.livestream.RoomViewState
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.LocalParticipant
import kotlinx.coroutines.flow.FlowCollector

/** What the studio's room reports, shown on its state (kind 4 is the studio's video; no other kind is made). */
class RoomEventCollector(
    kind: Int,
    private val state: RoomViewState,
    participant: LocalParticipant,
) : FlowCollector<RoomEvent> {
    override suspend fun emit(value: RoomEvent) {
        state.connectionState.value = when (value) {
            RoomEvent.Reconnecting -> ConnectionState.Reconnecting
            RoomEvent.Reconnected -> ConnectionState.Live
            RoomEvent.Disconnected -> ConnectionState.Failed
        }
    }
}
