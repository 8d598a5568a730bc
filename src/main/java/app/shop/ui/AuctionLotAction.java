/*
 * Zero-argument action that passes one value from a stored auction lot to a one-argument callback
 * and returns Unit. The variant fixed at construction decides which value is passed.
 */
package app.shop.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import shop.besarfeh.core.network.model.AuctionLot;

public final class AuctionLotAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final AuctionLot lot;

    public AuctionLotAction(Function1 callback, AuctionLot auctionLot, int i) {
        this.variant = i;
        this.callback = callback;
        this.lot = auctionLot;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Variant 0 sends the lot's product id, 1 sends the lot itself, and any other value sends
        // the lot's own id. For example, variant 5 falls to the default branch and passes getId().
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.lot.getProduct().getId());
                return unit;
            case 1:
                this.callback.invoke(this.lot);
                return unit;
            default:
                this.callback.invoke(this.lot.getId());
                return unit;
        }
    }
}
