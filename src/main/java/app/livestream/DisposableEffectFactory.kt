/*
 * Builds a RoomDisposable from a DisposableEffectScope argument, passing 0 when kind is 0 and 1
 * for every other kind.
 */
package app.livestream

import androidx.compose.runtime.DisposableEffectScope
import io.livekit.android.room.Room

internal class DisposableEffectFactory(
    val room: Room,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val scope = arg as DisposableEffectScope
        return when (kind) {
            0 -> RoomDisposable(scope, room, 0)
            else -> RoomDisposable(scope, room, 1)
        }
    }
}
