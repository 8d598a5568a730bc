/*
 * Packs the inputs of one of seven UI actions into a no-argument callback; invoke switches on mode
 * and in most branches launches a coroutine in a captured scope with an empty extra context and
 * default start. The five Object fields are shared slots whose types depend on the constructor, so
 * each branch casts them back to what its constructor stored, and a mode that does not match those
 * types throws ClassCastException. Modes 0, 2, 3, 4 and 5 set loadingState to true when they
 * launch, before the launch, and hand that same state to the launched work.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import app.dispute2.SubmitDisputeForm;
import app.state.StateResetAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import shop.besarfeh.core.network.model.Address;
import shop.besarfeh.core.network.model.BankCard;
import shop.besarfeh.core.network.model.Product;
import shop.besarfeh.core.network.model.Reservation;
import shop.besarfeh.core.network.model.Store;
import shop.besarfeh.core.network.model.StoreSummary;

public final class LaunchActionDispatcher implements Function0 {
    // Selects the action run by invoke(); set by the constructor that was used.
    public final int mode;
    /**
     * MutableState in modes 0, 1, 2, 3 and 6, ConnectionErrorState in mode 5, Product in mode 4.
     */
    public final Object extraState;
    /**
     * CoroutineScope in every mode except 1, where it holds the dispute case id String.
     */
    public final Object scope;
    public final MutableState loadingState;
    /**
     * Address in mode 0, CoroutineScope in 1, Reservation (possibly null) in 2, BankCard in 3,
     * ConnectionErrorState in 4, Store in 5, Function3 in 6.
     */
    public final Object payload;
    /**
     * AsyncStateHolder in modes 0, 1 and 3, a Function1 result callback in 2, NavController in 4
     * and 5, MutableState in 6.
     */
    public final Object contextState;

    /**
     * Mode 5: the connection check sits in extraState and the Store in payload, the reverse of the
     * mode 4 constructor's layout.
     */
    public LaunchActionDispatcher(ConnectionErrorState connectionState, CoroutineScope scope, MutableState loadingState, Store store, NavController navController) {
        this.mode = 5;
        this.extraState = connectionState;
        this.scope = scope;
        this.loadingState = loadingState;
        this.payload = store;
        this.contextState = navController;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0: {
                MutableState loading = this.loadingState;
                loading.setValue(Boolean.TRUE);
                Address address = (Address) this.payload;
                AsyncStateHolder holder = (AsyncStateHolder) this.contextState;
                MutableState state = (MutableState) this.extraState;
                // The launched block ignores its scope argument and hands only the continuation to
                // the delete call.
                Function2 coroutine = (scope, continuation) -> DeleteAddressCoroutineKt.deleteAddressCoroutine(address, holder, loading, state, (Continuation) continuation);
                BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                return Unit.INSTANCE;
            }
            case 1: {
                // The mode 1 constructor stores the case id in scope and the coroutine scope in
                // payload, hence these casts.
                String caseId = (String) this.scope;
                Function1 escalation = continuation -> EscalateDisputeActionKt.escalateDispute(caseId, (Continuation) continuation);
                MutableState loading = this.loadingState;
                // Loading is not set here as in the launching branches; it is handed to
                // StateResetAction as the onDone action.
                StateResetAction onDone = new StateResetAction(loading, 21);
                MutableState state = (MutableState) this.extraState;
                AsyncStateHolder holder = (AsyncStateHolder) this.contextState;
                DisputeScreens.sendOnce((CoroutineScope) this.payload, state, holder, escalation,
                        "\u067e\u0631\u0648\u0646\u062f\u0647 \u0628\u0631\u0627\u06cc \u0628\u0631\u0631\u0633\u06cc \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0631\u0633\u0627\u0644 \u0634\u062f.",
                        false, onDone);
                return Unit.INSTANCE;
            }
            case 2: {
                Reservation reservation = (Reservation) this.payload;
                // A null reservation makes the callback do nothing and leaves loading untouched.
                if (reservation != null) {
                    MutableState loading = this.loadingState;
                    loading.setValue(Boolean.TRUE);
                    MutableState state = (MutableState) this.extraState;
                    Function1 onResult = (Function1) this.contextState;
                    CancelReservationCoroutine coroutine = new CancelReservationCoroutine(reservation, state, onResult, loading);
                    BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                MutableState loading = this.loadingState;
                loading.setValue(Boolean.TRUE);
                // Same shape as mode 0, with a BankCard in payload and deleteCard as the work.
                BankCard bankCard = (BankCard) this.payload;
                AsyncStateHolder holder = (AsyncStateHolder) this.contextState;
                MutableState state = (MutableState) this.extraState;
                Function2 coroutine = (scope, continuation) -> DeleteCardCoroutineKt.deleteCard(bankCard, holder, loading, state, (Continuation) continuation);
                BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                return Unit.INSTANCE;
            }
            case 4: {
                Product product = (Product) this.extraState;
                StoreSummary summary = product.getStore();
                // Without a store summary on the product, the press is ignored.
                if (summary != null) {
                    MutableState loading = this.loadingState;
                    // Ignored while loading is already true; checkConnected runs only when it is
                    // false, because && stops at the first false operand.
                    if (!((Boolean) loading.getValue()).booleanValue() && ((ConnectionErrorState) this.payload).checkConnected()) {
                        loading.setValue(Boolean.TRUE);
                        NavController navController = (NavController) this.contextState;
                        Function2 coroutine = (scope, continuation) -> ConversationOpenerKt.openConversation(summary, product, navController, loading, (Continuation) continuation);
                        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                MutableState loading = this.loadingState;
                // Same guard as mode 4, with the connection check read from extraState instead of
                // payload.
                if (!((Boolean) loading.getValue()).booleanValue() && ((ConnectionErrorState) this.extraState).checkConnected()) {
                    loading.setValue(Boolean.TRUE);
                    Store store = (Store) this.payload;
                    NavController navController = (NavController) this.contextState;
                    OpenConversationAction coroutine = new OpenConversationAction(store, navController, loading);
                    BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableState loading = this.loadingState;
                MutableState context = (MutableState) this.contextState;
                Function3 submit = (Function3) this.payload;
                MutableState state = (MutableState) this.extraState;
                // This branch sets no state before launch; SubmitDisputeForm receives the submit
                // function, loading, extraState and contextState.
                SubmitDisputeForm form = new SubmitDisputeForm(submit, loading, state, context);
                // The lambda adapts the one-argument form.invoke to the two-argument block that
                // launch expects, dropping the scope.
                BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> form.invoke((Continuation) continuation));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 6, handled by the default branch; the submit function goes into payload.
     */
    public LaunchActionDispatcher(CoroutineScope scope, Function3 submit, MutableState loadingState, MutableState extraState, MutableState contextState) {
        this.mode = 6;
        this.scope = scope;
        this.payload = submit;
        this.loadingState = loadingState;
        this.extraState = extraState;
        this.contextState = contextState;
    }

    /**
     * Takes the mode as an argument; its field types match branch 0 with an Address payload and
     * branch 3 with a BankCard payload.
     */
    public LaunchActionDispatcher(CoroutineScope scope, MutableState loadingState, Object payload, AsyncStateHolder asyncStateHolder, MutableState extraState, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.loadingState = loadingState;
        this.payload = payload;
        this.contextState = asyncStateHolder;
        this.extraState = extraState;
    }

    public LaunchActionDispatcher(String caseId, MutableState loadingState, CoroutineScope coroutineScope, MutableState extraState, AsyncStateHolder asyncStateHolder) {
        this.mode = 1;
        this.scope = caseId;
        this.loadingState = loadingState;
        this.payload = coroutineScope;
        this.extraState = extraState;
        this.contextState = asyncStateHolder;
    }

    /**
     * Mode 4: the Product goes into extraState and the connection check into payload.
     */
    public LaunchActionDispatcher(Product product, ConnectionErrorState connectionState, CoroutineScope scope, MutableState loadingState, NavController navController) {
        this.mode = 4;
        this.extraState = product;
        this.payload = connectionState;
        this.scope = scope;
        this.loadingState = loadingState;
        this.contextState = navController;
    }

    /**
     * Mode 2: the Reservation may be null, in which case invoke does nothing; onResult goes into
     * contextState.
     */
    public LaunchActionDispatcher(Reservation reservation, CoroutineScope scope, MutableState loadingState, MutableState extraState, Function1 onResult) {
        this.mode = 2;
        this.payload = reservation;
        this.scope = scope;
        this.loadingState = loadingState;
        this.extraState = extraState;
        this.contextState = onResult;
    }
}
