package app.shop.ui;

import app.dispute.ui.ChatScreenKt;

/**
 * Applies one small edit to a single state, chosen by kind. Most kinds set TRUE or FALSE, and
 * kinds 4 and 19 store null. Kinds 3, 5, 21 and 23 go through helper setters. Any kind outside 0
 * to 28 sets TRUE.
 */
public final class BooleanStateToggle implements M2.a_2 {
    public final int kind;
    public final S.Z_2 state;

    public BooleanStateToggle(S.Z_2 ms, int kind) {
        this.kind = kind;
        this.state = ms;
    }

    @Override
    public final Object invoke() {
        z2.z_2 u = z2.z_2.a;
        switch (kind) {
            case 0: {
                state.setValue(Boolean.FALSE);
                return u;
            }
            case 1: {
                // Flipping unboxes the current value, so a null or non-Boolean state throws here.
                // Kinds 1, 13, 17 and 26 need a state that always holds a Boolean.
                state.setValue(!((Boolean) state.getValue()));
                return u;
            }
            case 2: {
                state.setValue(Boolean.FALSE);
                return u;
            }
            case 3: {
                WalletScreens.setExpanded(state, false);
                return u;
            }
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
                ((M2.a_2) state.getValue()).invoke();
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
