/*
 * A coroutine body that checks the permission flag in permissionState. When the flag is false, it
 * marks the room state as NeedsPermission and launches the activity-result request for
 * LivestreamScreenKt.requiredPermissions. When the flag is true it does nothing. In the usual
 * SuspendLambda shape, invoke builds a fresh copy bound to the new continuation through create and
 * runs invokeSuspend on it. That method never suspends, so the whole check runs at once.
 */
package app.livestream;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class PermissionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final RoomViewState state;
    public final ActivityResultLauncher launcher;
    public final MutableState permissionState;
    
    public PermissionCheckCoroutine(final RoomViewState state, final ActivityResultLauncher launcher, final MutableState permissionState, final Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.launcher = launcher;
        this.permissionState = permissionState;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new PermissionCheckCoroutine(this.state, this.launcher, this.permissionState, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final PermissionCheckCoroutine permissionCheckCoroutine = (PermissionCheckCoroutine)this.create((CoroutineScope)o, (Continuation)o2);
        final Unit instance = Unit.INSTANCE;
        permissionCheckCoroutine.invokeSuspend(instance);
        return instance;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result it was resumed with is a failure; the body never returns
        // COROUTINE_SUSPENDED.
        kotlin.ResultKt.throwOnFailure(o);
        if (!(Boolean)this.permissionState.getValue()) {
            // The connection state is set before the request is launched, so it already reads
            // NeedsPermission by the time the launcher reports a result.
            this.state.connectionState.setValue(ConnectionState.NeedsPermission);
            final String[] array = LivestreamScreenKt.requiredPermissions;
            this.launcher.launch(array);
        }
        return Unit.INSTANCE;
    }
}
