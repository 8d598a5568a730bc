package app.shop.ui;

import shop.besarfeh.core.network.model.FirstNOffer;

public final class FirstNOfferAction implements M2.a_2 {
    public final int variant;
    public final M2.c_2 callback;
    public final FirstNOffer offer;

    public FirstNOfferAction(M2.c_2 callback, FirstNOffer firstNOffer, int i) {
        this.variant = i;
        this.callback = callback;
        this.offer = firstNOffer;
    }

    /**
     * Variant 0 passes the offer's product id, 1 the offer itself, and any other value offerId.
     * Variant 0 requires offer.product to be non-null.
     */
    @Override
    public final Object invoke() {
        z2.z_2 unit = z2.z_2.a;
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.offer.product.id);
                return unit;
            case 1:
                this.callback.invoke(this.offer);
                return unit;
            default:
                this.callback.invoke(this.offer.offerId);
                return unit;
        }
    }
}
