/*
 * Click callback that reads the id of a captured DisputeSummary at invoke time and passes it to a
 * Function1, returning Unit. Every kind does the same.
 */
package app.shop.ui;

import shop.besarfeh.core.network.model.DisputeSummary;

public final class DisputeSummaryAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Receives the id string; its return value is ignored.
     */
    public final kotlin.jvm.functions.Function1 cb;
    public final DisputeSummary disputeSummary;

    public DisputeSummaryAction(kotlin.jvm.functions.Function1 cb, DisputeSummary ds, int kind) {
        this.kind = kind;
        this.cb = cb;
        this.disputeSummary = ds;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // The id is read on each invoke, not at construction.
                String id = disputeSummary.getId();
                cb.invoke(id);
                return u;
            }
            case 1: {
                String id = disputeSummary.getId();
                cb.invoke(id);
                return u;
            }
            default: {
                String id = disputeSummary.getId();
                cb.invoke(id);
                return u;
            }
        }
    }
}
