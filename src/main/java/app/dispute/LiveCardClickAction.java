/*
 * Turns a click into a call of onSelect with the captured LiveCard's id; both switch branches do
 * the same, so the kind value does not change the result.
 */
package app.dispute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import shop.besarfeh.core.network.model.LiveCard;

public final class LiveCardClickAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    /**
     * getId is called on every invoke, so the id is read at click time and a null card fails only
     * then.
     */
    public final LiveCard card;

    public LiveCardClickAction(final Function1 onSelect, final LiveCard card, final int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function1 onSelect = this.onSelect;
                String cardId = this.card.getId();
                onSelect.invoke(cardId);
                return Unit.INSTANCE;
            }
            default: {
                Function1 onSelect = this.onSelect;
                String cardId = this.card.getId();
                onSelect.invoke(cardId);
                return Unit.INSTANCE;
            }
        }
    }
}
