package app.shop.ui;

import app.dispute.ui.ChatComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes label, isVisible and defaultFlags unchanged to ProductPage, with bit 0 of flags set, so 2
 * becomes 3. changedFlags is ignored.
 */
public final class LiveSectionHeader implements Function2 {
    public final E1.J_2 label;
    public final boolean isVisible;
    public final int flags;
    public final int defaultFlags;

    public LiveSectionHeader(E1.J_2 label, boolean isVisible, int flags, int defaultFlags) {
        this.label = label;
        this.isVisible = isVisible;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        S.q_2 composer = (S.q_2) composerArg;
        ((Number) changedFlags).intValue();
        ChatComposablesKt.ProductPage(this.label, this.isVisible, composer, S.d_2.Z(this.flags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
