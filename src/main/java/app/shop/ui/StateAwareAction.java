/*
 * Callback with two behaviours chosen by the constructor used. Kind 0 runs a ConfirmReceiptAction
 * for the captured id through OrderDetailScreenKt.launchOnce, and kind 1 calls
 * AppScreensKt.toggleFavorite with false. Both kinds use the same fields, passed in different
 * positions.
 */
package app.shop.ui;

import app.dispute.ui.AppScreensKt;

public final class StateAwareAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;
    public final String text;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final androidx.compose.runtime.MutableState state2;
    public final AsyncStateHolder scope;

    public StateAwareAction(androidx.compose.runtime.MutableState msA, String id, kotlinx.coroutines.CoroutineScope cs, androidx.compose.runtime.MutableState msB, AsyncStateHolder sh) {
        kind = 0;
        this.state = msA;
        this.text = id;
        this.coroutineScope = cs;
        this.state2 = msB;
        this.scope = sh;
    }

    /**
     * Takes the same five values in a different type order and sets kind 1; that parameter order
     * is the only thing that distinguishes the two constructors.
     */
    public StateAwareAction(AsyncStateHolder sh, kotlinx.coroutines.CoroutineScope cs, androidx.compose.runtime.MutableState msA, String id, androidx.compose.runtime.MutableState msB) {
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
                // Both handlers wrap the same state, with kinds 3 and 4, and are passed to
                // launchOnce on either side of the confirm action.
                StateUpdateHandler onStart = new StateUpdateHandler(state, 3);
                ConfirmReceiptAction confirmAction = new ConfirmReceiptAction(text);
                StateUpdateHandler onFinish = new StateUpdateHandler(state, 4);
                OrderDetailScreenKt.launchOnce(coroutineScope, state2, scope, onStart, confirmAction, onFinish);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                AppScreensKt.toggleFavorite(scope, coroutineScope, state, text, state2, false);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
