/*
 * Runs once when launched and picks a starting address: it reads the list held by repository and,
 * if addressState still holds null, writes the id of the default address or, failing that, of the
 * first address. create builds a fresh copy bound to the same repository and state, and invoke
 * runs that copy's invokeSuspend directly, so the body finishes without suspending. A null list or
 * an already chosen id leaves the state untouched.
 */
package app.shop.ui;

import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import shop.besarfeh.core.network.model.Address;
import shop.besarfeh.core.network.model.AddressLabel;

public final class AddressAutoSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState addressState;
    public final AsyncStateHolder repository;

    public AddressAutoSelectCoroutine(AsyncStateHolder repository, MutableState addressState, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.addressState = addressState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AddressAutoSelectCoroutine(this.repository, this.addressState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddressAutoSelectCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null list ends the body here without touching the state.
        List list = (List) this.repository.getData();
        if (list == null) {
            return Unit.INSTANCE;
        }
        List actions = AddressLabel.getEntries();
        // addressState must hold a String or null, and a non-null id is never replaced by this
        // code.
        MutableState mutableState = this.addressState;
        // Preselect the default address, falling back to the first one
        if (((String) mutableState.getValue()) == null) {
            Iterator it = list.iterator();
            Object found;
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    if (((Address) found).isDefault()) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            Address address = (Address) found;
            String selectedId = null;
            // A default address with a null id falls through to the first address. Example: [A id
            // "a", B id "b" default] gives "b"; [A id "a", B default with null id] gives "a"; an
            // empty list writes null.
            if (address != null && address.getId() != null) {
                selectedId = address.getId();
            } else {
                Address firstAddress = (Address) (list.isEmpty() ? null : list.get(0));
                if (firstAddress != null) {
                    selectedId = firstAddress.getId();
                }
            }
            mutableState.setValue(selectedId);
        }
        return Unit.INSTANCE;
    }
}
