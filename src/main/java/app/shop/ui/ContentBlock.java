package app.shop.ui;

import app.dispute.ui.ChatScreenKt;
import java.util.ArrayList;

/**
 * Deferred call that re-invokes ChatScreenKt.ContentBlock with the arguments captured at
 * construction and the composer it is handed.
 */
public final class ContentBlock implements M2.e_2 {
    public final int kind;
    public final ArrayList items;
    public final M2.c_2 list;
    public final M2.c_2 mods;
    public final M2.c_2 pending;
    public final e0.o_2 modifier;

    public ContentBlock(ArrayList items, M2.c_2 list, M2.c_2 mods, M2.c_2 pending, e0.o_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.list = list;
        this.mods = mods;
        this.pending = pending;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S.q_2 composer = (S.q_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0: {
                // Bit 0 is always set on the flags passed on, so flags 6 becomes 7.
                int changed = S.d_2.Z(flags | 1);
                ArrayList items = this.items;
                M2.c_2 list = this.list;
                M2.c_2 mods = this.mods;
                M2.c_2 pending = this.pending;
                e0.o_2 modifier = this.modifier;
                ChatScreenKt.ContentBlock(items, list, mods, pending, modifier, composer, changed);
                return z2.z_2.a;
            }
            default: {
                int changed = S.d_2.Z(flags | 1);
                ArrayList items = this.items;
                M2.c_2 list = this.list;
                M2.c_2 mods = this.mods;
                M2.c_2 pending = this.pending;
                e0.o_2 modifier = this.modifier;
                ChatScreenKt.ContentBlock(items, list, mods, pending, modifier, composer, changed);
                return z2.z_2.a;
            }
        }
    }
}
