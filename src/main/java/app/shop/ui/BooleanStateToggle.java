/*
 * Zero-argument callback that applies one fixed update to a single captured Compose MutableState
 * when invoked, with kind choosing the update: write false, write true, flip the current Boolean,
 * write null, or pass the state to a WalletScreens or ChatScreenKt helper. Kind 27 is different:
 * it reads the state's value as a Function0 and runs it without writing anything. Every branch
 * returns Unit.
 */
package app.shop.ui;

import app.dispute.ui.ChatScreenKt;

public final class BooleanStateToggle implements kotlin.jvm.functions.Function0 {
    /**
     * Branch selector for invoke. Values 0 to 28 have their own case, and any other value, such as
     * -1 or 29, falls to the default, which writes true.
     */
    public final int kind;
    /**
     * The only state this callback touches; kind 27 reads it as a function rather than as a flag.
     */
    public final androidx.compose.runtime.MutableState state;

    public BooleanStateToggle(androidx.compose.runtime.MutableState ms, int kind) {
        this.kind = kind;
        this.state = ms;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                state.setValue(Boolean.FALSE);
                return u;
            }
            // The flip kinds (1, 13, 17, 26) read the value as a Boolean, so the state must hold a
            // non-null Boolean or the cast or unboxing throws; true becomes false and false
            // becomes true.
            case 1: {
                state.setValue(!((Boolean) state.getValue()));
                return u;
            }
            case 2: {
                state.setValue(Boolean.FALSE);
                return u;
            }
            // Kinds 3 and 5 pass false to WalletScreens.setExpanded instead of writing the state
            // directly.
            case 3: {
                WalletScreens.setExpanded(state, false);
                return u;
            }
            // Kinds 4 and 19 clear the state to null, so whatever reads it must accept null.
            case 4: {
                state.setValue((Object) null);
                return u;
            }
            case 5: {
                WalletScreens.setExpanded(state, false);
                return u;
            }
            case 6: {
                state.setValue(Boolean.TRUE);
                return u;
            }
            case 7: {
                state.setValue(Boolean.TRUE);
                return u;
            }
            case 8: {
                state.setValue(Boolean.TRUE);
                return u;
            }
            case 9: {
                state.setValue(Boolean.FALSE);
                return u;
            }
            case 10: {
                state.setValue(Boolean.FALSE);
                return u;
            }
            case 11: {
                state.setValue(Boolean.FALSE);
                return u;
            }
            case 12: {
                state.setValue(Boolean.FALSE);
                return u;
            }
            case 13: {
                state.setValue(!((Boolean) state.getValue()));
                return u;
            }
            case 14: {
                state.setValue(Boolean.TRUE);
                return u;
            }
            case 15: {
                state.setValue(Boolean.FALSE);
                return u;
            }
            case 16: {
                state.setValue(Boolean.TRUE);
                return u;
            }
            case 17: {
                state.setValue(!((Boolean) state.getValue()));
                return u;
            }
            case 18: {
                state.setValue(Boolean.FALSE);
                return u;
            }
            case 19: {
                state.setValue((Object) null);
                return u;
            }
            case 20: {
                state.setValue(Boolean.TRUE);
                return u;
            }
            // Kinds 21 and 23 pass true to ChatScreenKt.setVisible rather than writing the state
            // themselves.
            case 21: {
                ChatScreenKt.setVisible(state, true);
                return u;
            }
            case 22: {
                state.setValue(Boolean.TRUE);
                return u;
            }
            case 23: {
                ChatScreenKt.setVisible(state, true);
                return u;
            }
            case 24: {
                state.setValue(Boolean.TRUE);
                return u;
            }
            case 25: {
                state.setValue(Boolean.FALSE);
                return u;
            }
            case 26: {
                state.setValue(!((Boolean) state.getValue()));
                return u;
            }
            case 27: {
                ((kotlin.jvm.functions.Function0) state.getValue()).invoke();
                return u;
            }
            case 28: {
                state.setValue(Boolean.FALSE);
                return u;
            }
            default: {
                state.setValue(Boolean.TRUE);
                return u;
            }
        }
    }
}
