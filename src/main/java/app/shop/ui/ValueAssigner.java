package app.shop.ui;

import java.util.List;
import app.seller2.WalletScreensKt;

/**
 * Stores one captured long into a sink. Kinds 0 to 2 set it on an S.Z_2, and any other kind
 * invokes it as an M2.c_2.
 */
public final class ValueAssigner implements M2.a_2 {
    public final int kind;
    public final Object sink;
    public final long value;

    /**
     * This constructor always uses kind 3, so the sink must be an M2.c_2 and is invoked rather
     * than set.
     */
    public ValueAssigner(long v, M2.c_2 sink) {
        kind = 3;
        this.sink = sink;
        this.value = v;
    }

    public ValueAssigner(long v, S.Z_2 ms, int kind) {
        this.kind = kind;
        this.value = v;
        this.sink = ms;
    }

    @Override
    public final Object invoke() {
        z2.z_2 u = z2.z_2.a;
        switch (kind) {
            case 0: {
                ((S.Z_2) sink).setValue(Long.valueOf(value));
                return u;
            }
            case 1: {
                ((S.Z_2) sink).setValue(Long.valueOf(value));
                return u;
            }
            case 2: {
                List items = WalletScreensKt.items;
                ((S.Z_2) sink).setValue(Long.valueOf(value));
                return u;
            }
            default: {
                ((M2.c_2) sink).invoke(Long.valueOf(value));
                return u;
            }
        }
    }
}
