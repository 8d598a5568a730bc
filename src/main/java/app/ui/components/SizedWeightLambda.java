package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedWeightLambda implements Function2 {
    public final int kind;
    public final e0.o_2 modifier;
    public final float weight;
    public final int size;
    public final int flags;

    /**
     * The two constructors differ only in parameter order. This one fixes kind 1, the other kind
     * 0.
     */
    public SizedWeightLambda(int size, e0.o_2 modifier, float weight, int flags) {
        this.kind = 1;
        this.size = size;
        this.modifier = modifier;
        this.weight = weight;
        this.flags = flags;
    }

    public SizedWeightLambda(e0.o_2 modifier, float weight, int size, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.weight = weight;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        S.q_2 composer = (S.q_2) p0;
        ((Integer) p1).getClass();
        switch (kind) {
            case 0:
                // Kind 0 forces the low bit on size, while the default forces it on flags. Keep
                // that pairing when changing either call.
                LoadingIndicators.LoadingScreen(weight,
                        S.d_2.Z(size | 1),
                        this.flags, composer, modifier);
                return Unit.INSTANCE;
            default:
                UiComponents.progressIndicator(weight,
                        size, S.d_2.Z(flags | 1), composer, modifier);
                return Unit.INSTANCE;
        }
    }
}
