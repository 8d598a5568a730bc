/*
 * Zero-argument action that passes one value from a stored FirstNOffer to a one-argument callback
 * and returns Unit, with the variant choosing which value.
 */
package app.shop.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import shop.besarfeh.core.network.model.FirstNOffer;

public final class FirstNOfferAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final FirstNOffer offer;

    public FirstNOfferAction(Function1 callback, FirstNOffer firstNOffer, int i) {
        this.variant = i;
        this.callback = callback;
        this.offer = firstNOffer;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Variant 0 sends the offer's product id, 1 sends the offer object, and any other value,
        // such as 2, reaches the default branch and sends the offer's own id.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.offer.getProduct().getId());
                return unit;
            case 1:
                this.callback.invoke(this.offer);
                return unit;
            default:
                this.callback.invoke(this.offer.getId());
                return unit;
        }
    }
}
