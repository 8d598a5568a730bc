/*
 * A coroutine body that turns two permission and failure flags into a connection state when no
 * Room exists. With a non-null room it does nothing. With a null room, a true failedState while
 * permissionDenied is false sets Failed; otherwise a true deniedState sets PermissionDenied. If
 * neither holds, the state is left unchanged. As with the other SuspendLambda bodies here, invoke
 * copies itself through create and runs invokeSuspend, which finishes without suspending.
 */
package app.livestream;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import io.livekit.android.room.Room;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class RoomConnectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final MutableState failedState;
    public final MutableState deniedState;
    public final boolean permissionDenied;
    public final Room room;
    public final RoomViewState state;
    
    public RoomConnectionCoroutine(final Room room, final boolean permissionDenied, final RoomViewState state, final MutableState failedState, final MutableState deniedState, final Continuation continuation) {
        super(2, continuation);
        this.room = room;
        this.permissionDenied = permissionDenied;
        this.state = state;
        this.failedState = failedState;
        this.deniedState = deniedState;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new RoomConnectionCoroutine(this.room, this.permissionDenied, this.state, this.failedState, this.deniedState, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final RoomConnectionCoroutine roomConnectionCoroutine = (RoomConnectionCoroutine)this.create((CoroutineScope)o, (Continuation)o2);
        final Unit instance = Unit.INSTANCE;
        roomConnectionCoroutine.invokeSuspend(instance);
        return instance;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        if (this.room == null) {
            // Failure wins unless permissionDenied was captured as true. With failedState and
            // deniedState both true, permissionDenied false gives Failed, and permissionDenied
            // true gives PermissionDenied.
            if ((Boolean)this.failedState.getValue() && !this.permissionDenied) {
                this.state.connectionState.setValue(ConnectionState.Failed);
            }
            else if ((Boolean)this.deniedState.getValue()) {
                this.state.connectionState.setValue(ConnectionState.PermissionDenied);
            }
        }
        return Unit.INSTANCE;
    }
}
