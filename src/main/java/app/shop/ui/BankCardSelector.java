/*
 * Chooses a default bank card id once the card list is available. If the shared id state already
 * holds a value, nothing changes. Otherwise the code keeps the VERIFIED cards from cardsSource,
 * takes the first one marked as primary withdrawal, falls back to the first verified card, and
 * writes that card's id into the state. The body has no suspension points, so one invocation
 * finishes the whole selection.
 */
package app.shop.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import shop.besarfeh.core.network.model.BankCard;
import shop.besarfeh.core.network.model.CardStatus;

public final class BankCardSelector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read once per run, so the choice reflects whatever list it holds at that moment.
     */
    public final AsyncStateHolder cardsSource;
    public final MutableState cardIdState$delegate;

    public BankCardSelector(AsyncStateHolder asyncStateHolder, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.cardsSource = asyncStateHolder;
        this.cardIdState$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new BankCardSelector(this.cardsSource, this.cardIdState$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // A non-null id means a choice already exists, whoever made it, so this code never
        // overwrites it.
        if (((String) this.cardIdState$delegate.getValue()) != null) {
            return Unit.INSTANCE;
        }
        List list = (List) this.cardsSource.getData();
        // When the data is null, EmptyList.INSTANCE is used in its place, so the loop below always has
        // something to iterate.
        Iterable iterable = list == null ? EmptyList.INSTANCE : list;
        // Keeps the source order, so "first" below means the first verified card in the order
        // getData() returned them.
        ArrayList collection = new ArrayList();
        for (Object e : iterable) {
            if (((BankCard) e).getStatus() == CardStatus.VERIFIED) {
                collection.add(e);
            }
        }
        // Prefer the primary withdrawal card, else the first verified one.
        Iterator iterator2 = collection.iterator();
        Object found;
        // Stops at the first primary-withdrawal card. If the iterator runs out, found is set back
        // to null so that the last, non-primary element is not taken as a match.
        do {
            if (!iterator2.hasNext()) {
                found = null;
                break;
            }
            found = iterator2.next();
        } while (!((BankCard) found).isPrimaryWithdrawal());
        BankCard card = (BankCard) found;
        // Example: cards [A verified, B pending and primary, C verified and primary] give verified
        // [A, C]; C is primary, so C's id is stored. With [A verified, B verified] neither is
        // primary, so A's id is stored.
        if (card == null) {
            card = (BankCard) CollectionsKt.firstOrNull(collection);
        }
        // With no verified cards, card stays null and the id state keeps its null value, so a
        // later run can still pick one.
        if (card != null) {
            this.cardIdState$delegate.setValue(card.getId());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body on a fresh copy straight away and always returns Unit.INSTANCE.
        BankCardSelector selector = (BankCardSelector) this.create(object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        selector.invokeSuspend(unit);
        return unit;
    }
}
