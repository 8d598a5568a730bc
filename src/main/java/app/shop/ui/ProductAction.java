package app.shop.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import shop.besarfeh.core.network.model.Product;

/**
 * Hands the callback a different value per kind. Kind 0 gets the result of A2.n_2.j0 on liveIds,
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
                this.callback.invoke(A2.n_2.j0(this.product.liveIds));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.product.productId);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.product);
                return Unit.INSTANCE;
        }
    }
}
