package app.shop.ui;

import app.dispute2.SubmitDisputeForm;
import app.state.StateResetAction;
import shop.besarfeh.core.network.model.Address;
import shop.besarfeh.core.network.model.BankCard;
import shop.besarfeh.core.network.model.Product;
import shop.besarfeh.core.network.model.Reservation;
import shop.besarfeh.core.network.model.Store;
import shop.besarfeh.core.network.model.StoreSummary;

/**
 * One click handler for several launch actions. The Object fields hold different types in each
 * mode, so every case casts them to what its constructor stored. Reading a field the way another
 * mode stored it fails the cast.
 */
public final class LaunchActionDispatcher implements M2.a_2 {
    // Selects the action run by invoke(); set by the constructor that was used.
    public final int mode;
    /**
     * extraState, payload and contextState change meaning with mode. Check the matching
     * constructor before using them in a case.
     */
    public final Object extraState;
    public final Object scope;
    public final S.Z_2 loadingState;
    public final Object payload;
    public final Object contextState;

    /**
     * Mode 5 opens a store. It is guarded by loading and by the connection check.
     */
    public LaunchActionDispatcher(ConnectionErrorState connectionState, c3.c_2 scope, S.Z_2 loadingState, Store store, E1.J_2 navController) {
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
                // Modes 0 and 3 set loading true and launch without reading it first.
                S.Z_2 loading = this.loadingState;
                loading.setValue(Boolean.TRUE);
                Address address = (Address) this.payload;
                AsyncStateHolder holder = (AsyncStateHolder) this.contextState;
                S.Z_2 state = (S.Z_2) this.extraState;
                AddressActionCoroutine coroutine = new AddressActionCoroutine(address, holder, loading, state, null);
                X2.z_2.w((c3.c_2) this.scope, null, null, coroutine, 3);
                return z2.z_2.a;
            }
            case 1: {
                // In mode 1, scope holds the case id and payload holds the coroutine scope, unlike
                // every other mode.
                String caseId = (String) this.scope;
                EscalateDisputeAction escalation = new EscalateDisputeAction(caseId, null);
                S.Z_2 loading = this.loadingState;
                // Mode 1 does not write loading itself. It hands loading to StateResetAction with
                // mode 21, together with the fixed message and false.
                StateResetAction onDone = new StateResetAction(loading, 21);
                S.Z_2 state = (S.Z_2) this.extraState;
                AsyncStateHolder holder = (AsyncStateHolder) this.contextState;
                RequestLauncher.launchWithMessage((X2.x_2) this.payload, state, holder, escalation,
                        "\u067e\u0631\u0648\u0646\u062f\u0647 \u0628\u0631\u0627\u06cc \u0628\u0631\u0631\u0633\u06cc \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0631\u0633\u0627\u0644 \u0634\u062f.",
                        false, onDone, 32);
                return z2.z_2.a;
            }
            case 2: {
                Reservation reservation = (Reservation) this.payload;
                // A null reservation makes mode 2 do nothing, and loading stays unchanged.
                if (reservation != null) {
                    S.Z_2 loading = this.loadingState;
                    loading.setValue(Boolean.TRUE);
                    S.Z_2 state = (S.Z_2) this.extraState;
                    M2.c_2 onResult = (M2.c_2) this.contextState;
                    ReservationActionCoroutine coroutine = new ReservationActionCoroutine(reservation, state, onResult, loading, null);
                    X2.z_2.w((c3.c_2) this.scope, null, null, coroutine, 3);
                }
                return z2.z_2.a;
            }
            case 3: {
                S.Z_2 loading = this.loadingState;
                loading.setValue(Boolean.TRUE);
                BankCard bankCard = (BankCard) this.payload;
                AsyncStateHolder holder = (AsyncStateHolder) this.contextState;
                S.Z_2 state = (S.Z_2) this.extraState;
                BankCardActionCoroutine coroutine = new BankCardActionCoroutine(bankCard, holder, loading, state, null);
                X2.z_2.w((c3.c_2) this.scope, null, null, coroutine, 3);
                return z2.z_2.a;
            }
            case 4: {
                Product product = (Product) this.extraState;
                // Mode 4 needs the product's store summary. Without one the click is ignored.
                StoreSummary summary = product.storeSummary;
                if (summary != null) {
                    S.Z_2 loading = this.loadingState;
                    // The loading check runs first, so checkConnected is not called while a
                    // request is running.
                    if (!((Boolean) loading.getValue()).booleanValue() && ((ConnectionErrorState) this.payload).checkConnected()) {
                        // loading is set before launch, so a second click fails the check above.
                        loading.setValue(Boolean.TRUE);
                        E1.J_2 navController = (E1.J_2) this.contextState;
                        StoreSummaryActionCoroutine coroutine = new StoreSummaryActionCoroutine(summary, product, navController, loading, null);
                        X2.z_2.w((c3.c_2) this.scope, null, null, coroutine, 3);
                    }
                }
                return z2.z_2.a;
            }
            case 5: {
                S.Z_2 loading = this.loadingState;
                if (!((Boolean) loading.getValue()).booleanValue() && ((ConnectionErrorState) this.extraState).checkConnected()) {
                    loading.setValue(Boolean.TRUE);
                    Store store = (Store) this.payload;
                    E1.J_2 navController = (E1.J_2) this.contextState;
                    StoreActionCoroutine coroutine = new StoreActionCoroutine(store, navController, loading, null);
                    X2.z_2.w((c3.c_2) this.scope, null, null, coroutine, 3);
                }
                return z2.z_2.a;
            }
            // Covers mode 6, and any other mode passed to the generic constructor that has no case
            // of its own.
            default: {
                S.Z_2 loading = this.loadingState;
                S.Z_2 context = (S.Z_2) this.contextState;
                M2.f_2 submit = (M2.f_2) this.payload;
                S.Z_2 state = (S.Z_2) this.extraState;
                SubmitDisputeForm form = new SubmitDisputeForm(submit, loading, state, context, null);
                X2.z_2.w((c3.c_2) this.scope, null, null, form, 3);
                return z2.z_2.a;
            }
        }
    }

    /**
     * Mode 6: submits the form through SubmitDisputeForm.
     */
    public LaunchActionDispatcher(c3.c_2 scope, M2.f_2 submit, S.Z_2 loadingState, S.Z_2 extraState, S.Z_2 contextState) {
        this.mode = 6;
        this.scope = scope;
        this.payload = submit;
        this.loadingState = loadingState;
        this.extraState = extraState;
        this.contextState = contextState;
    }

    /**
     * The caller chooses mode. invoke handles this shape for 0, with an Address payload, and 3,
     * with a BankCard payload.
     */
    public LaunchActionDispatcher(c3.c_2 scope, S.Z_2 loadingState, Object payload, AsyncStateHolder asyncStateHolder, S.Z_2 extraState, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.loadingState = loadingState;
        this.payload = payload;
        this.contextState = asyncStateHolder;
        this.extraState = extraState;
    }

    /**
     * Mode 1 puts caseId in scope and the coroutine scope in payload.
     */
    public LaunchActionDispatcher(String caseId, S.Z_2 loadingState, X2.x_2 coroutineScope, S.Z_2 extraState, AsyncStateHolder asyncStateHolder) {
        this.mode = 1;
        this.scope = caseId;
        this.loadingState = loadingState;
        this.payload = coroutineScope;
        this.extraState = extraState;
        this.contextState = asyncStateHolder;
    }

    /**
     * Mode 4 puts product in extraState and the connection state in payload, the reverse of mode
     * 5.
     */
    public LaunchActionDispatcher(Product product, ConnectionErrorState connectionState, c3.c_2 scope, S.Z_2 loadingState, E1.J_2 navController) {
        this.mode = 4;
        this.extraState = product;
        this.payload = connectionState;
        this.scope = scope;
        this.loadingState = loadingState;
        this.contextState = navController;
    }

    /**
     * Mode 2 stores onResult in contextState and the reservation, which may be null, in payload.
     */
    public LaunchActionDispatcher(Reservation reservation, c3.c_2 scope, S.Z_2 loadingState, S.Z_2 extraState, M2.c_2 onResult) {
        this.mode = 2;
        this.payload = reservation;
        this.scope = scope;
        this.loadingState = loadingState;
        this.extraState = extraState;
        this.contextState = onResult;
    }
}
