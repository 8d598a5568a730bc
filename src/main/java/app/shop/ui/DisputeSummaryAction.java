package app.shop.ui;

import shop.besarfeh.core.network.model.DisputeSummary;

/**
 * Passes disputeSummary.id to cb on click. Every kind makes the same call, and disputeSummary must
 * be non-null.
 */
public final class DisputeSummaryAction implements M2.a_2 {
    public final int kind;
    public final M2.c_2 cb;
    public final DisputeSummary disputeSummary;

    public DisputeSummaryAction(M2.c_2 cb, DisputeSummary ds, int kind) {
        this.kind = kind;
        this.cb = cb;
        this.disputeSummary = ds;
    }

    @Override
    public final Object invoke() {
        z2.z_2 u = z2.z_2.a;
        switch (kind) {
            case 0: {
                String id = disputeSummary.id;
                cb.invoke(id);
                return u;
            }
            case 1: {
                String id = disputeSummary.id;
                cb.invoke(id);
                return u;
            }
            default: {
                String id = disputeSummary.id;
                cb.invoke(id);
                return u;
            }
        }
    }
}
