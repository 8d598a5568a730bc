package app.livestream;

import app.actions.ClickActionLambda;
import app.actions.SwitchAction;

import kotlin.jvm.functions.Function0;

import S.T_2;
import S.d_2;
import S.h0_2;

public final class RoomViewState
{
    /**
     * Handlers start as null, and every invoker checks for null before calling one.
     */
    public ClickActionLambda onPermissionResult;
    public DeliveryFailedAction onRoomEvent;
    public SwitchAction onDismiss;
    public Function0 onClose;
    public final h0_2 connectionState;
    public final h0_2 micEnabled;
    public final h0_2 cameraEnabled;
    public final h0_2 cameraFacing;
    public final h0_2 connectionQuality;
    public final h0_2 errorMessage;
    
    /**
     * Initial state: idle connection, microphone and camera on, front camera, unknown quality, and
     * no error message.
     */
    public RoomViewState() {
        final T_2 i = T_2.i;
        this.connectionState = d_2.O(ConnectionState.Idle, i);
        final Boolean enabled = Boolean.TRUE;
        this.micEnabled = d_2.O(enabled, i);
        this.cameraEnabled = d_2.O(enabled, i);
        this.cameraFacing = d_2.O(CameraFacing.Front, i);
        this.connectionQuality = d_2.O(ResultState.Unknown, i);
        this.errorMessage = d_2.O(null, i);
    }
}
