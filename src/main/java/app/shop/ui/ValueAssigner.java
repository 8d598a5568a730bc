package app.shop.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.List;
import app.seller2.WalletScreensKt;

/**
 * Stores one captured long into a sink. Kinds 0 to 2 set it on an MutableState, and any other kind
 * invokes it as an Function1.
 */
public final class ValueAssigner implements Function0 {
    public final int kind;
    public final Object sink;
    public final long value;

    /**
     * This constructor always uses kind 3, so the sink must be an Function1 and is invoked rather
     * than set.
     */
    public ValueAssigner(long v, Function1 sink) {
        kind = 3;
        this.sink = sink;
        this.value = v;
    }

    public ValueAssigner(long v, MutableState ms, int kind) {
        this.kind = kind;
        this.value = v;
        this.sink = ms;
    }

    @Override
    public final Object invoke() {
        Unit u = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ((MutableState) sink).setValue(Long.valueOf(value));
                return u;
            }
            case 1: {
                ((MutableState) sink).setValue(Long.valueOf(value));
                return u;
            }
            case 2: {
                List items = WalletScreensKt.getTxTypeFilters();
                ((MutableState) sink).setValue(Long.valueOf(value));
                return u;
            }
            default: {
                ((Function1) sink).invoke(Long.valueOf(value));
                return u;
            }
        }
    }
}
