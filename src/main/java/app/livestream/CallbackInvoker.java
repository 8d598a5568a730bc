/*
 * Wraps one of the four nullable callbacks held in a RoomViewState as a no-argument Function0,
 * picked by kind: 0 calls onClose, 1 calls onPermissionResult, 2 calls onRoomEvent, and any other
 * value calls onDismiss. The callback is read from the state when invoke runs, not when the
 * invoker is built, so a slot assigned later is still used. A slot that is still null is skipped,
 * and Unit is returned either way.
 */
package app.livestream;

import app.actions.ClickActionLambda;
import app.actions.SwitchAction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final RoomViewState state;

    public CallbackInvoker(final RoomViewState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final SwitchAction onDismiss = this.state.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final DeliveryFailedAction onRoomEvent = this.state.onRoomEvent;
                if (onRoomEvent != null) {
                    onRoomEvent.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final ClickActionLambda onPermissionResult = this.state.onPermissionResult;
                if (onPermissionResult != null) {
                    onPermissionResult.invoke();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Function0 onClose = this.state.onClose;
                if (onClose != null) {
                    onClose.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
