package app.seller.live;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import shop.besarfeh.core.network.model.Product;

import kotlin.Unit;

/**
 * Writes one edited value into a product's LotCfg and stores the result back through
 * putProductEntry.
 */
public final class DraftFieldSetter implements Function1 {
    // selects which LotCfg field the incoming value replaces
    public final int mode;
    public final LotCfg editor;
    public final Product product;
    public final MutableState state;

    public DraftFieldSetter(LotCfg lotConfig, Product product, MutableState mutableState, int i) {
        this.mode = i;
        this.editor = lotConfig;
        this.product = product;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        LotCfg lotConfig = this.editor;
        MutableState mutableState = this.state;
        Product product = this.product;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Each mode copies the other two fields unchanged, so mode 0 replaces only the first
            // field with l.
            case 0:
                Long l = (Long) obj;
                ProductListContent.putProductEntry(product, mutableState, lotConfig.copy(l, lotConfig.getMinIncrementIrr(), lotConfig.getDurationSec()));
                return unit;
            // Mode 1 replaces only the second field.
            case 1:
                Long l2 = (Long) obj;
                ProductListContent.putProductEntry(product, mutableState, lotConfig.copy(lotConfig.getStartPriceIrr(), l2, lotConfig.getDurationSec()));
                return unit;
            // Every mode other than 0 and 1 expects an Integer and replaces only the third field.
            default:
                int iIntValue = ((Integer) obj).intValue();
                ProductListContent.putProductEntry(product, mutableState, lotConfig.copy(lotConfig.getStartPriceIrr(), lotConfig.getMinIncrementIrr(), iIntValue));
                return unit;
        }
    }
}
