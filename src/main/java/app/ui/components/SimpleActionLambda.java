package app.ui.components;

import app.messaging.OfferComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleActionLambda implements Function2 {
    public final int kind;
    public final Object modifier;
    public final float weight;
    public final int flags;

    /**
     * Kind 0 needs first to be an e0.o_2. Any other kind needs a String.
     */
    public SimpleActionLambda(Object first, float second, int third, int kind) {
        this.kind = kind;
        this.modifier = first;
        this.weight = second;
        this.flags = third;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        S.q_2 composer = (S.q_2) p0;
        Integer value = (Integer) p1;
        // Both branches throw on a null p1. flags gets its low bit forced on either way.
        switch (kind) {
            case 0:
                value.getClass();
                LoadingIndicators.ProgressBar((e0.o_2) modifier, weight, composer,
                        S.d_2.Z(flags | 1));
                return Unit.INSTANCE;
            default:
                value.intValue();
                OfferComponents.RemoteImage((String) modifier, weight, composer,
                        S.d_2.Z(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
