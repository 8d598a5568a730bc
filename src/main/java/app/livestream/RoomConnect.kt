/*
 * Connects to a room, applies the requested camera and microphone settings and publishes the
 * outcome through the shared RoomViewState. The state is reset to Connecting with the chosen flags
 * before any network work; once connected, the camera track and the state's callbacks are
 * installed and room events are collected until the coroutine ends. Any failure other than
 * cancellation moves the state to Failed with the error's message.
 */
package app.livestream

import androidx.compose.runtime.MutableState
import app.actions.ClickActionLambda
import app.actions.SwitchAction
import app.events.RoomEventCollector
import kotlinx.coroutines.CoroutineScope as AppScope
import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

suspend fun CoroutineScope.connectRoom(
    state: RoomViewState,
    micOn: Boolean,
    cameraOn: Boolean,
    room: Room,
    url: String?,
    token: String?,
    videoTrackState: MutableState<LocalVideoTrack?>,
    scope: AppScope,
) {
    val errorMessage = state.errorMessage
    state.connectionState.value = ConnectionState.Connecting
    errorMessage.value = null
    state.micEnabled.value = micOn
    state.cameraEnabled.value = cameraOn
    try {
        // A null url or token throws here and ends in the catch as Failed.
        room.connect(url!!, token!!)
        val participant = room.localParticipant
        participant.setCameraEnabled(cameraOn)
        participant.setMicrophoneEnabled(micOn)
        videoTrackState.value =
            participant
                .getTrackPublication(Track.Source.CAMERA)
                ?.track as? LocalVideoTrack
        state.connectionState.value = ConnectionState.Live

        state.onPermissionResult = ClickActionLambda(scope, state, participant, 2)

        state.onRoomEvent = DeliveryFailedAction(scope, state, participant, videoTrackState, 0)

        state.onDismiss = SwitchAction(
            participant,
            state, this
        )
        // The event flow never completes; this only ends by an exception.
        room.events.events.collect(RoomEventCollector(4, state, participant))
    } catch (error: Throwable) {
        // Cancellation is rethrown so leaving the scope ends the coroutine instead of showing a
        // failure.
        if (error is CancellationException) throw error
        state.connectionState.value = ConnectionState.Failed
        errorMessage.value = error.message
    }
}
