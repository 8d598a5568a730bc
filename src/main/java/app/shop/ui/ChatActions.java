/*
 * Re-invokes one of two composables with stored arguments and the Composer supplied by the caller.
 * The stored color value goes on as the changed flags with its low bit set, and the last argument
 * is always 0.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import app.dispute.ui2.DisputeUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Chooses its target by description. A value of 0 calls HeaderRow, and any other value calls
 * DisputeUi.Block. Both receive the same modifier and lambda.
 */
public final class ChatActions implements Function2 {
    public final Modifier modifier;
    public final ComposableLambdaImpl shape;
    /**
     * Used only as the changed-flags word for the target call.
     */
    public final int color;
    public final int description;

    public ChatActions(Modifier modifier, ComposableLambdaImpl composableLambda, int n, int n2) {
        this.description = n2;
        this.modifier = modifier;
        this.shape = composableLambda;
        this.color = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The Integer argument is cast, but its value is not used.
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        switch (this.description) {
            case 0: {
                int n = RecomposeScopeImplKt.updateChangedFlags(this.color | 1);
                Function2 composableLambda = this.shape;
                WalletComposables.HeaderRow(this.modifier, composableLambda, composer, n, 0);
                return Unit.INSTANCE;
            }
        }
        int n = RecomposeScopeImplKt.updateChangedFlags(this.color | 1);
        // The same shape field is assigned to a Function2 above and to a Function3 here without
        // casts, so ComposableLambdaImpl implements both interfaces.
        kotlin.jvm.functions.Function3 composableLambda = this.shape;
        DisputeUi.Block(this.modifier, composableLambda, composer, n, 0);
        return Unit.INSTANCE;
    }
}
