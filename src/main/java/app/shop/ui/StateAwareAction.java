package app.shop.ui;

import app.dispute.ui.AppScreensKt;

/**
 * Kind 0, from the first constructor, launches a receipt confirmation through
 * OrderDetailScreen.launchOnce. Kind 1 calls AppScreensKt.toggleFavorite with false. The two
 * constructors take the same fields in different orders.
 */
public final class StateAwareAction implements M2.a_2 {
    public final int kind;
    public final S.Z_2 state;
    public final String text;
    public final c3.c_2 coroutineScope;
    public final S.Z_2 state2;
    public final AsyncStateHolder scope;

    public StateAwareAction(S.Z_2 msA, String id, c3.c_2 cs, S.Z_2 msB, AsyncStateHolder sh) {
        kind = 0;
        this.state = msA;
        this.text = id;
        this.coroutineScope = cs;
        this.state2 = msB;
        this.scope = sh;
    }

    public StateAwareAction(AsyncStateHolder sh, c3.c_2 cs, S.Z_2 msA, String id, S.Z_2 msB) {
        kind = 1;
        this.scope = sh;
        this.coroutineScope = cs;
        this.state = msA;
        this.text = id;
        this.state2 = msB;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // StateUpdateHandler kinds 3 and 4 on the same state are passed as the handlers
                // around confirmAction.
                StateUpdateHandler onStart = new StateUpdateHandler(state, 3);
                ConfirmReceiptAction confirmAction = new ConfirmReceiptAction(text, null);
                StateUpdateHandler onFinish = new StateUpdateHandler(state, 4);
                OrderDetailScreen.launchOnce(coroutineScope, state2, scope, onStart, confirmAction, onFinish);
                return z2.z_2.a;
            }
            default: {
                AppScreensKt.toggleFavorite(scope, coroutineScope, state, text, state2, false);
                return z2.z_2.a;
            }
        }
    }
}
