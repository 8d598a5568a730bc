package app.actions

import app.navigation.NavBuilderCallback
import app.livestream.CameraFacing
import app.shop.ui.LiveTab
import app.shop.ui.NetworkCheckCoroutine
import app.dispute.DisputeItem
import app.dispute.model.AppBackgroundHolder
import kotlinx.coroutines.CoroutineScope as AppScope
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track

// Kinds 0, 5, 6, 17, 26 and 27 of SwitchAction.invoke (moved out of SwitchAction.kt, held out):
// nothing in the build constructs SwitchAction with these kinds, and the names they need
// (NavBuilderCallback, Route.path, CameraPosition, DisputeItem, LiveTab, NetworkCheckCoroutine,
// AppBackgroundHolder) are defined nowhere.
private fun SwitchAction.kinds() {
        when (kind) {
            0 -> (target as NavController).navigate((argument as Route).path, NavBuilderCallback(1))
            5 -> {
                val me = target as LocalParticipant
                val room = argument as RoomViewState
                // Without a local camera video track, the action returns before the stored facing
                // is touched.
                val pub = me.getTrackPublication(Track.Source.CAMERA)?.track as? LocalVideoTrack ?: return
                // The next facing comes from the stored state, not from the track, so the two stay
                // in step even when the switch throws.
                val next = if (room.cameraFacing.value == CameraFacing.Front) CameraFacing.Back else CameraFacing.Front
                // A failed switch still updates the facing state.
                runCatching { pub.switchCamera(null, if (next == CameraFacing.Front) CameraPosition.FRONT else CameraPosition.BACK) }
                room.cameraFacing.value = next
            }
            6 -> (target as (Any?) -> Unit).invoke(argument as DisputeItem)
            17 -> (target as (Any?) -> Unit).invoke(argument as LiveTab)
            // The message is cleared before the check starts, so it holds only what that check
            // writes.
            26 -> { val s = argument as MutableState<String?>; s.value = null; (target as AppScope).launch(block = NetworkCheckCoroutine(s)) }
            27 -> (argument as MutableState<AppBackgroundHolder?>).value = target as AppBackgroundHolder
        }
}
