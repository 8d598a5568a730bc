package app.shop.ui;

import java.util.Comparator;

import shop.besarfeh.core.network.model.AuctionLot;
import shop.besarfeh.core.network.model.FirstNOffer;
import shop.besarfeh.core.network.model.LiveCard;

/**
 * Orders items by a field chosen by variant. Each case casts to its own type, so mixing types
 * throws ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(int n) {
        this.variant = n;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                return a.a_2.h(((AuctionLot) object).position, ((AuctionLot) object2).position);
            }
            case 1: {
                return a.a_2.h(((FirstNOffer) object).position, ((FirstNOffer) object2).position);
            }
            case 2: {
                return a.a_2.h(((TitledItem) object).count, ((TitledItem) object2).count);
            }
            case 3: {
                return a.a_2.h(((LiveCard) object).scheduledAt, ((LiveCard) object2).scheduledAt);
            }
        }
        // Any variant other than 0 to 3 compares LiveCard viewerCount with object2 first, the
        // reverse of the argument order in every other case.
        return a.a_2.h(((LiveCard) object2).viewerCount, ((LiveCard) object).viewerCount);
    }
}
