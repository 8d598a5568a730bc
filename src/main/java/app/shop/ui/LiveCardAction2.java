/*
 * Groups three unrelated actions in one Function0, chosen by variant. Variant 0 passes the id of
 * the indexed starting-soon LiveCard to the function that SessionStore.getExpiresKey returns.
 * Variant 1 removes the tier at index from an OfferConfig and hands the copy to target as a
 * Function1. Any other variant, which the three-argument constructor fixes at 2, returns an array
 * of object descriptors. Only that last branch returns something other than Unit.
 */
package app.shop.ui;

import java.util.ArrayList;

import app.seller.live.OfferConfig;
import app.seller.live.TierRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlin.collections.CollectionsKt;
import session.SessionStore;
import shop.besarfeh.core.network.model.HomeResp;
import shop.besarfeh.core.network.model.LiveCard;

public final class LiveCardAction2 implements Function0 {
    public final int variant;
    public final int index;
    public final Object target;
    public final Object payload;

    /**
     * Fixes variant to 2 and stores count in index, so invoke takes the descriptor branch.
     */
    public LiveCardAction2(int count, String serialName, EnumDescriptor descriptor) {
        this.variant = 2;
        this.index = count;
        this.target = serialName;
        this.payload = descriptor;
    }

    public LiveCardAction2(Object target, int index, int variant, Object payload) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ((Function1) ((SessionStore) this.target).getExpiresKey()).invoke(((LiveCard) ((HomeResp) this.payload).getStartingSoon().get(this.index)).getId());
                return Unit.INSTANCE;
            }
            case 1: {
                OfferConfig config = (OfferConfig) this.payload;
                ArrayList list = new ArrayList<>();
                int position = 0;
                for (Object tier : config.getTiers()) {
                    int next = position + 1;
                    // position only goes negative after int overflow, and throwIndexOverflow then
                    // throws instead of looping on.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Every tier except the one at index is kept in order. For example, tiers [a,
                    // b, c] with index 1 give [a, c], and an index outside the list keeps all
                    // tiers.
                    if (position != this.index) {
                        list.add((TierRow) tier);
                    }
                    position = next;
                }
                // The first three fields come from config and only the tier list is replaced.
                OfferConfig updated = config.copy(config.getReferencePriceIrr(), config.getQuantity(), config.getPerBuyerLimit(), list);
                ((Function1) this.target).invoke(updated);
                return Unit.INSTANCE;
            }
            default: {
                // Builds count descriptors named target + '.' + the element names, so the
                // descriptor needs at least count elements. A count of 0 returns an empty array.
                int count = this.index;
                // A negative count throws NegativeArraySizeException here.
                SerialDescriptor[] descriptors = new SerialDescriptor[count];
                for (int i = 0; i < count; i++) {
                    // Each name is target, a dot, then element i's name, for example X and A give
                    // X.A. Each descriptor has no child descriptors, and its builder adds nothing.
                    descriptors[i] = SerialDescriptorsKt.buildSerialDescriptor(((String) this.target) + '.' + ((EnumDescriptor) this.payload).getElementName(i), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                }
                return descriptors;
            }
        }
    }
}
