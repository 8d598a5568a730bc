package app.shop.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import shop.besarfeh.core.network.model.BankCard;
import shop.besarfeh.core.network.model.CardStatus;

/**
 * Picks a default bank card id only when none is set yet.
 */
public final class BankCardSelector extends F2.j_2 implements M2.e_2 {
    public final AsyncStateHolder cardsSource;
    public final S.Z_2 cardIdState$delegate;

    public BankCardSelector(AsyncStateHolder asyncStateHolder, S.Z_2 mutableState, D2.d_2 continuation) {
        this.cardsSource = asyncStateHolder;
        this.cardIdState$delegate = mutableState;
        super(2, continuation);
    }

    @Override
    public final D2.d_2 create(Object object, D2.d_2 continuation) {
        return new BankCardSelector(this.cardsSource, this.cardIdState$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        b0.a_2.U(object);
        // An id that is already set is never overwritten, so the user's own choice survives
        // reruns.
        if (((String) this.cardIdState$delegate.getValue()) != null) {
            return z2.z_2.a;
        }
        List list = (List) this.cardsSource.getData();
        // When the data is null, A2.w_2.d is used in its place, so the loop below always has
        // something to iterate.
        Iterable iterable = list == null ? A2.w_2.d : list;
        ArrayList collection = new ArrayList();
        for (Object e : iterable) {
            // Only VERIFIED cards are candidates. Cards with any other status are never chosen.
            if (((BankCard) e).status == CardStatus.VERIFIED) {
                collection.add(e);
            }
        }
        // Prefer the primary withdrawal card, else the first verified one.
        Iterator iterator2 = collection.iterator();
        Object found;
        do {
            if (!iterator2.hasNext()) {
                found = null;
                break;
            }
            found = iterator2.next();
        } while (!((BankCard) found).isPrimaryWithdrawal);
        BankCard card = (BankCard) found;
        if (card == null) {
            card = (BankCard) A2.n_2.k0(collection);
        }
        // If no verified card exists, the id stays null.
        if (card != null) {
            this.cardIdState$delegate.setValue(card.id);
        }
        return z2.z_2.a;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body on a fresh copy straight away and always returns z2.z_2.a.
        BankCardSelector selector = (BankCardSelector) this.create(object, (D2.d_2) object2);
        z2.z_2 unit = z2.z_2.a;
        selector.invokeSuspend(unit);
        return unit;
    }
}
