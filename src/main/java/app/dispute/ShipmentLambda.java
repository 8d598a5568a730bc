package app.dispute;

import app.shop.ui.TopupScreensKt;
import app.dispute.ui.ChatComposablesKt;

public final class ShipmentLambda implements M2.e_2 {
    public final int kind;
    public final long id;
    public final z2.e_2 content;
    public final int changedBits;

    /**
     * The type of content depends on kind. Kind 0 needs an M2.c_2 and any other kind an a0.a_2, or
     * the cast throws.
     */
    public ShipmentLambda(long id, z2.e_2 content, int changedBits, int kind) {
        this.kind = kind;
        this.id = id;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        S.q_2 c = (S.q_2) o;
        switch (kind) {
            case 0: {
                int $changed = S.d_2.Z(changedBits | 1);
                ChatComposablesKt.ResolutionSheet(id, (M2.c_2) this.content, c, $changed);
                return z2.z_2.a;
            }
            default: {
                int $changed = S.d_2.Z(changedBits | 1);
                TopupScreensKt.amountSlot(id, (a0.a_2) this.content, c, $changed);
                return z2.z_2.a;
            }
        }
    }
}
