// Stand-in for the LiveKit SDK (see io/livekit/android/LiveKit.kt): a room is only ever made by
// LiveKit.create, which fails in this build, so none of these members runs.
package io.livekit.android.room

import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.participant.LocalParticipant

class Room private constructor() {
    val localParticipant: LocalParticipant get() = throw UnsupportedOperationException()

    suspend fun connect(url: String, token: String): Unit = throw UnsupportedOperationException()

    fun disconnect(): Unit = throw UnsupportedOperationException()

    fun initVideoRenderer(viewRenderer: TextureViewRenderer): Unit = throw UnsupportedOperationException()
}
