// Stand-in for the LiveKit SDK (see LiveKit.kt).
package io.livekit.android

data class RoomOptions(val adaptiveStream: Boolean = false, val dynacast: Boolean = false)
