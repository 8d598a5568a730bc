package app.shop.ui;

import shop.besarfeh.core.network.model.AuctionLot;

public final class AuctionLotAction implements M2.a_2 {
    public final int variant;
    public final M2.c_2 callback;
    public final AuctionLot lot;

    public AuctionLotAction(M2.c_2 callback, AuctionLot auctionLot, int i) {
        this.variant = i;
        this.callback = callback;
        this.lot = auctionLot;
    }

    /**
     * Variant 0 passes the product id of the lot, 1 the lot itself, and any other value the lot
     * id. Variant 0 requires lot.product to be non-null.
     */
    @Override
    public final Object invoke() {
        z2.z_2 unit = z2.z_2.a;
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.lot.product.id);
                return unit;
            case 1:
                this.callback.invoke(this.lot);
                return unit;
            default:
                this.callback.invoke(this.lot.id);
                return unit;
        }
    }
}
