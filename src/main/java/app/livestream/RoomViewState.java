/*
 * Holds the observable Compose state of a livestream room screen, plus four callback slots that
 * CallbackInvoker reads and invokes. Every MutableState uses structural equality, so writing a
 * value equal to the current one does not notify readers. The state starts as Idle, with
 * microphone and camera on, the front camera, Unknown quality and no error message. The callback
 * slots start null and do nothing until they are assigned.
 */
package app.livestream;

import app.actions.ClickActionLambda;
import app.actions.SwitchAction;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

public final class RoomViewState
{
    public ClickActionLambda onPermissionResult;
    public DeliveryFailedAction onRoomEvent;
    public SwitchAction onDismiss;
    public Function0 onClose;
    public final MutableState<ConnectionState> connectionState;
    public final MutableState<Boolean> micEnabled;
    public final MutableState<Boolean> cameraEnabled;
    public final MutableState<CameraFacing> cameraFacing;
    public final MutableState<ResultState> connectionQuality;
    public final MutableState<String> errorMessage;
    
    public RoomViewState() {
        final SnapshotMutationPolicy i = SnapshotStateKt.structuralEqualityPolicy();
        this.connectionState = SnapshotStateKt.mutableStateOf(ConnectionState.Idle, i);
        final Boolean enabled = Boolean.TRUE;
        this.micEnabled = SnapshotStateKt.mutableStateOf(enabled, i);
        this.cameraEnabled = SnapshotStateKt.mutableStateOf(enabled, i);
        this.cameraFacing = SnapshotStateKt.mutableStateOf(CameraFacing.Front, i);
        this.connectionQuality = SnapshotStateKt.mutableStateOf(ResultState.Unknown, i);
        this.errorMessage = SnapshotStateKt.mutableStateOf(null, i);
    }
}
