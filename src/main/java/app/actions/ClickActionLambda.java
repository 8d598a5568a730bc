package app.actions;

import D0.s0_2;

import E1.J_2;

import S.Z_2;
import S.h0_2;

import androidx.lifecycle.Q_2;

import app.booking.SingleFlightLauncher;

import app.delivery.DeliveryScreensKt;

import app.dispute.ui.ChatScreenKt;

import app.dispute.ui2.AppUtilities;

import app.flowstate.DispatchLambda;

import app.deeplink.DeepLinkParser;

import app.live2.StartLiveCoroutine;

import app.livestream.LivestreamScreenKt;
import app.livestream.MicrophoneToggleCoroutine;
import app.livestream.RoomViewState;

import shop.besarfeh.core.network.model.AttachmentType;
import shop.besarfeh.core.network.model.DeliveryFailureReason;
import shop.besarfeh.core.network.model.SellerType;

import app.messaging.StateResetActions;

import app.product.form.DuplicateProductTask;

import app.seller.ui.OnboardingForm;

import app.shop.ui.AddressListScreenKt;
import app.shop.ui.AddressScreens;
import app.shop.ui.ListViewModel;
import app.shop.ui.LotResult;
import app.shop.ui.RefreshAddressesCoroutine;
import app.shop.ui.WalletScreens;

import app.state.StateResetAction;

import app.ui.auth.RequestOtpCoroutine;
import app.ui.auth.VerificationState;
import app.ui.auth.VerificationViewModel;
import app.ui.auth.VerifyOtpNavigation;

import app.ui.common.MutableStateCallback;

import io.livekit.android.room.participant.LocalParticipant;

import java.util.List;

import shop.besarfeh.core.network.model.Address;
import shop.besarfeh.core.network.model.AdminSellerApplication;
import shop.besarfeh.core.network.model.Attachment;
import shop.besarfeh.core.network.model.Category;
import shop.besarfeh.core.network.model.DeliveryFailedBody;
import shop.besarfeh.core.network.model.DirectOffer;
import shop.besarfeh.core.network.model.OrderSummary;
import shop.besarfeh.core.network.model.Product;

import z2.z_2;

/** Click handler lambda with three captured values; {@code id} selects the action to run. */
public final class ClickActionLambda implements M2.a_2 {
    /**
     * The fields are cast separately in each case of invoke. The constructors at 634 and 829 fix
     * ids 14 and 19, and the one at 836 accepts any id. Ids above 19 run the default branch.
     */
    public final int id;
    public final Object second;
    public final Object third;
    public final Object first;

    /**
     * id is fixed at 14. That case passes third to second and then runs first.
     */
    public ClickActionLambda(M2.c_2 second, String third, M2.a_2 first) {
        id = 14;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        // Kept null so that case 18 can send a null note.
        String noNote = null;
        z_2 unit = z_2.a;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (this.id) {
            case 0:
                {
                    ((M2.a_2) first).invoke();
                    // first runs before the navigation call is made.
                    String route = ((HandOffAction) third).route;
                    DispatchLambda options = new DispatchLambda(3);
                    ((J_2) second).m(route, options);
                    return unit;
                }
            case 1:
                // While second holds false, the click requests requiredPermissions through first.
                // Only when it holds true does the counter advance, for example from 2 to 3.
                if (!(Boolean) ((Z_2) second).getValue()) {
                    String[] permissions = LivestreamScreenKt.requiredPermissions;
                    ((g.h_2) first).P(permissions);
                } else {
                    Z_2 counter = (Z_2) third;
                    counter.setValue(((Number) counter.getValue()).intValue() + 1);
                }
                return unit;
            case 2:
                {
                    MicrophoneToggleCoroutine task = new MicrophoneToggleCoroutine((RoomViewState) second, (LocalParticipant) third, null);
                    X2.z_2.w((c3.c_2) first, null, null, task, 3);
                    return unit;
                }
            case 3:
                {
                    MutableStateCallback callback = new MutableStateCallback((Z_2) third, 5);
                    ((M2.e_2) first).invoke((AdminSellerApplication) second, callback);
                    return unit;
                }
            case 4:
                {
                    s0_2 uriHandler = (s0_2) third;
                    Attachment attachment = (Attachment) first;
                    // Image attachments are stored in second. Any other kind is opened by its url,
                    // and a thrown error goes to AppUtilities.failure instead of leaving the click
                    // handler.
                    if (attachment.kind == AttachmentType.IMAGE) {
                        ((Z_2) second).setValue(attachment);
                    } else {
                        try {
                            uriHandler.a(attachment.url);
                        } catch (Throwable error) {
                            AppUtilities.failure(error);
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    StateResetAction reset = new StateResetAction((Z_2) third, 11);
                    OrderSummary summary = (OrderSummary) second;
                    ((M2.e_2) first).invoke(summary, reset);
                    return unit;
                }
            case 6:
                {
                    VerifyOtpNavigation onSent = new VerifyOtpNavigation((J_2) second, (String) third);
                    VerificationState state = (VerificationState) first;
                    Boolean b = Boolean.TRUE;
                    // submitting is set and error is cleared on every click, even when the phone
                    // fails validation and no request starts.
                    state.submitting.setValue(b);
                    state.error.setValue(null);
                    h0_2 phone = state.phoneState;
                    // A click while loading is true starts no request. setLoading(true) runs
                    // before the launch, so later clicks are held back from the first one on.
                    if (ChatScreenKt.isValidPhone((String) phone.getValue()) && !(Boolean) state.loading.getValue()) {
                        String normalized = ChatScreenKt.normalizePhone((String) phone.getValue());
                        state.setLoading(true);
                        X2.z_2.w(Q_2.j(state), null, null, new RequestOtpCoroutine(normalized, onSent, state, null), 3);
                    }
                    return unit;
                }
            case 7:
                ((VerificationViewModel) first).verify((String) second, (M2.c_2) third);
                return unit;
            case 8:
                {
                    List provinces = AddressScreens.provinces;
                    ((Z_2) second).setValue((Address) first);
                    Boolean b = Boolean.TRUE;
                    ((Z_2) third).setValue(b);
                    return unit;
                }
            case 9:
                {
                    ((M2.c_2) first).invoke((String) second);
                    Z_2 visible = (Z_2) third;
                    List filters = WalletScreens.transactionFilters;
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
            case 10:
                {
                    List items = AddressListScreenKt.defaultItems;
                    Boolean b = Boolean.TRUE;
                    Z_2 loading = (Z_2) second;
                    // loading is set before the coroutine is created, and the coroutine receives
                    // the same state object.
                    loading.setValue(b);
                    RefreshAddressesCoroutine task = new RefreshAddressesCoroutine((ListViewModel) third, loading, null);
                    X2.z_2.w((c3.c_2) first, null, null, task, 3);
                    return unit;
                }
            case 11:
                {
                    ((M2.a_2) first).invoke();
                    J_2 navController = (J_2) second;
                    // Without a nav controller, first still runs but nothing navigates. A null
                    // note, or one that DeepLinkParser.parse returns null for, falls back to
                    // "orders".
                    if (navController != null) {
                        String note = ((LotResult) third).note;
                        String route;
                        if (note == null || (route = DeepLinkParser.parse(note)) == null) {
                            route = "orders";
                        }
                        J_2.n(navController, route, null, 6);
                    }
                    return unit;
                }
            case 12:
                {
                    ((M2.c_2) first).invoke("");
                    Boolean b = Boolean.FALSE;
                    ((M2.c_2) second).invoke(b);
                    ((androidx.compose.ui.focus.b_2) (j0.g_2) third).a(8, false, true);
                    return unit;
                }
            case 13:
                {
                    StateResetActions reset = new StateResetActions((Z_2) third, 1);
                    ((M2.e_2) first).invoke((DirectOffer) second, reset);
                    return unit;
                }
            case 14:
                {
                    ((M2.c_2) second).invoke((String) third);
                    ((M2.a_2) first).invoke();
                    return unit;
                }
            case 15:
                {
                    ((M2.c_2) first).invoke(second);
                    ((Z_2) third).setValue(Boolean.FALSE);
                    return unit;
                }
            case 16:
                {
                    // Toggle the category in the form's selected category ids.
                    OnboardingForm form = (OnboardingForm) second;
                    List categoryIds = form.categoryIds;
                    String categoryId = ((Category) third).id;
                    // When the id is already in the list, the new list comes from u0; otherwise it
                    // comes from v0. The updated form carries that list.
                    boolean contains = categoryIds.contains(categoryId);
                    List ids = form.categoryIds;
                    OnboardingForm updated = OnboardingForm.copy$default(form, null, null, null, null, null, null, false, null, null, null, null,
                            contains ? A2.n_2.u0(ids, categoryId) : A2.n_2.v0(ids, categoryId), null, null, null, false, false, 129023);
                    ((M2.c_2) first).invoke(updated);
                    return unit;
                }
            case 17:
                {
                    OnboardingForm updated = OnboardingForm.copy$default((OnboardingForm) second, (SellerType) third, null, null, null, null, null, false, null, null, null,
                            null, null, null, null, null, false, false, 131070);
                    ((M2.c_2) first).invoke(updated);
                    return unit;
                }
            case 18:
                {
                    List reasons = DeliveryScreensKt.failureReasons;
                    DeliveryFailureReason value = (DeliveryFailureReason) ((Z_2) second).getValue();
                    String trimmed = U2.m_2.t1((String) ((Z_2) third).getValue()).toString();
                    // If the result of t1 has length 0, the note is sent as null, never as "".
                    String note = trimmed.length() > 0 ? trimmed : noNote;
                    DeliveryFailedBody body = new DeliveryFailedBody(value, note);
                    ((M2.c_2) first).invoke(body);
                    return unit;
                }
            case 19:
                {
                    DuplicateProductTask task = new DuplicateProductTask((Product) third, (J_2) second, null);
                    SingleFlightLauncher.launchDefault((SingleFlightLauncher) first, "dup", task);
                    return unit;
                }
            default:
                {
                    StartLiveCoroutine task = new StartLiveCoroutine((String) second, (Z_2) third, null);
                    SingleFlightLauncher.launchDefault((SingleFlightLauncher) first, "start", task);
                    return unit;
                }
        }
    }

    public ClickActionLambda(SingleFlightLauncher first, Product third, J_2 second) {
        id = 19;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Each argument goes to the field of the same name. id is stored unchecked, and any value
     * above 19 selects the default branch.
     */
    public ClickActionLambda(Object first, Object second, Object third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
