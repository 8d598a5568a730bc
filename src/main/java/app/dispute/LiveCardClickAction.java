package app.dispute;

import shop.besarfeh.core.network.model.LiveCard;

public final class LiveCardClickAction implements M2.a_2 {
    public final int kind;
    public final M2.c_2 onSelect;
    public final LiveCard card;

    public LiveCardClickAction(final M2.c_2 onSelect, final LiveCard card, final int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.card = card;
    }

    /**
     * Both kinds pass the card id to onSelect. card must be non-null, or reading id throws
     * NullPointerException.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                M2.c_2 onSelect = this.onSelect;
                String cardId = this.card.id;
                onSelect.invoke(cardId);
                return z2.z_2.a;
            }
            default: {
                M2.c_2 onSelect = this.onSelect;
                String cardId = this.card.id;
                onSelect.invoke(cardId);
                return z2.z_2.a;
            }
        }
    }
}
