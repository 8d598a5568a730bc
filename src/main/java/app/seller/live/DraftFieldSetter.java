package app.seller.live;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import shop.besarfeh.core.network.model.Product;

import kotlin.Unit;

/**
 * Writes one edited value into a product's LotConfig and stores the result back through
 * putProductEntry.
 */
public final class DraftFieldSetter implements Function1 {
    // selects which LotConfig field the incoming value replaces
    public final int mode;
    public final LotConfig editor;
    public final Product product;
    public final MutableState state;

    public DraftFieldSetter(LotConfig lotConfig, Product product, MutableState mutableState, int i) {
        this.mode = i;
        this.editor = lotConfig;
        this.product = product;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        LotConfig lotConfig = this.editor;
        MutableState mutableState = this.state;
        Product product = this.product;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // The last copy$default argument is a mask of the fields left unchanged. 6 (0b110)
            // keeps the second and third fields, so only the first takes l.
            case 0:
                Long l = (Long) obj;
                ProductListContent.putProductEntry(product, mutableState, LotConfig.copy$default(lotConfig, l, null, 0, 6));
                return unit;
            // Mask 5 (0b101) replaces only the second field.
            case 1:
                Long l2 = (Long) obj;
                ProductListContent.putProductEntry(product, mutableState, LotConfig.copy$default(lotConfig, null, l2, 0, 5));
                return unit;
            // Every mode other than 0 and 1 expects an Integer. Mask 3 (0b011) replaces only the
            // third field.
            default:
                int iIntValue = ((Integer) obj).intValue();
                ProductListContent.putProductEntry(product, mutableState, LotConfig.copy$default(lotConfig, null, null, iIntValue, 3));
                return unit;
        }
    }
}
