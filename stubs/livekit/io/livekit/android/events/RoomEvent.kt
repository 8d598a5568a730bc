// Stand-in for the LiveKit SDK (see io/livekit/android/LiveKit.kt): what a room reports. This one
// reports only that the server dropped it; the others are named by the app's handler.
package io.livekit.android.events

import kotlinx.coroutines.flow.SharedFlow

sealed class RoomEvent {
    object Reconnecting : RoomEvent()
    object Reconnected : RoomEvent()
    object Disconnected : RoomEvent()
}

class EventListenable<T> internal constructor(val events: SharedFlow<T>)
