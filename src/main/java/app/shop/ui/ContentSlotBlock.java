package app.shop.ui;

import app.dispute.ui.ChatComposablesKt;

/**
 * Deferred call that re-invokes ChatComposablesKt.renderLoginGate with the captured content and
 * scope. Every kind makes the same call.
 */
public final class ContentSlotBlock implements M2.e_2 {
    public final int kind;
    public final ConnectionErrorState content;
    public final E1.J_2 scope;
    public final int bits;

    public ContentSlotBlock(ConnectionErrorState r, E1.J_2 s, int bits, int kind) {
        this.kind = kind;
        this.content = r;
        this.scope = s;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S.q_2 composer = (S.q_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                int changed = S.d_2.Z(bits | 1);
                ChatComposablesKt.renderLoginGate(content, scope, composer, changed);
                return z2.z_2.a;
            }
            default: {
                int changed = S.d_2.Z(bits | 1);
                ChatComposablesKt.renderLoginGate(content, scope, composer, changed);
                return z2.z_2.a;
            }
        }
    }
}
