package app.shop.ui;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import shop.besarfeh.core.network.model.Product;

/**
 * Hands the callback a different value per kind. Kind 0 gets the first of liveIds,
 * kind 1 gets productId, and any other kind gets the whole Product.
 */
public final class ProductAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Product product;

    public ProductAction(Function1 callback, Product product, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(CollectionsKt.first(this.product.getLiveIds()));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.product.getId());
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.product);
                return Unit.INSTANCE;
        }
    }
}
