/*
 * Orders domain items by one key chosen by variant. 0 sorts AuctionLot by position, 1 sorts
 * FirstNOffer by position, 2 sorts TitledItem by count, and 3 sorts LiveCard by scheduled time,
 * all ascending. Any other value sorts LiveCard by viewer count from highest to lowest.
 */
package app.shop.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import shop.besarfeh.core.network.model.AuctionLot;
import shop.besarfeh.core.network.model.FirstNOffer;
import shop.besarfeh.core.network.model.LiveCard;

public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(int n) {
        this.variant = n;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                // compareValues accepts null keys and places a null key before any non-null one.
                return ComparisonsKt.compareValues(((AuctionLot) object).getPosition(), ((AuctionLot) object2).getPosition());
            }
            case 1: {
                return ComparisonsKt.compareValues(((FirstNOffer) object).getPosition(), ((FirstNOffer) object2).getPosition());
            }
            case 2: {
                return ComparisonsKt.compareValues(((TitledItem) object).getCount(), ((TitledItem) object2).getCount());
            }
            case 3: {
                return ComparisonsKt.compareValues(((LiveCard) object).getScheduledAt(), ((LiveCard) object2).getScheduledAt());
            }
        }
        // The arguments are swapped, which reverses the order: a card with 50 viewers comes before
        // one with 10.
        return ComparisonsKt.compareValues(((LiveCard) object2).getViewerCount(), ((LiveCard) object).getViewerCount());
    }
}
