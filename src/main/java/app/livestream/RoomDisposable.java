/*
 * A DisposableEffect result that disconnects and then releases a LiveKit Room when the effect is
 * disposed. Both kind branches do the same work, and the DisposableEffectScope argument is not
 * stored. Any Throwable from either call is caught and passed to createFailure, whose result is
 * dropped, so dispose does not throw. If disconnect throws, release is not reached.
 */
package app.livestream;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import io.livekit.android.room.Room;

public final class RoomDisposable implements DisposableEffectResult {
    public final int kind;
    public final Room room;

    public RoomDisposable(final DisposableEffectScope h_2, final Room room, final int kind) {
        this.kind = kind;
        this.room = room;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            default: {
                final Room room = this.room;
                try {
                    room.disconnect();
                    room.release();
                }
                catch (Throwable t) {
                    kotlin.ResultKt.createFailure(t);
                }
                return;
            }
            case 0: {
                final Room room2 = this.room;
                try {
                    room2.disconnect();
                    room2.release();
                }
                catch (Throwable t2) {
                    kotlin.ResultKt.createFailure(t2);
                }
                return;
            }
        }
    }
}
