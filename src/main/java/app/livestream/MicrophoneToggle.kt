/*
 * Flips the microphone, recording the new flag only if setMicrophoneEnabled did not throw; errors
 * are swallowed.
 */
package app.livestream

import io.livekit.android.room.participant.LocalParticipant

suspend fun toggleMicrophone(
    state: RoomViewState,
    participant: LocalParticipant,
) {
    runCatching {
        val enable = !state.micEnabled.value
        participant.setMicrophoneEnabled(enable)
        state.micEnabled.value = enable
    }
}
