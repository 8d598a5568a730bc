/*
 * Runs one click action chosen by id, using three captured values, and returns Unit. The actions
 * include navigating, writing MutableState values, launching coroutines, requesting permissions
 * and building updated OnbForm copies that are handed to a callback. Nothing is stored between
 * calls: each action reads the final fields, so repeated clicks reuse the same captured objects,
 * though the state inside those objects may have changed. Ids 0 to 19 have cases, and any other id
 * runs the default, which builds a StartLiveCoroutine and launches it. Two constructors fix the id
 * at 14 and 19; the third takes it as an argument.
 */
package app.actions;

import androidx.compose.ui.platform.UriHandler;

import androidx.navigation.NavController;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import androidx.lifecycle.ViewModelKt;

import app.booking.SingleFlightLauncher;

import app.dispute.ui.ChatScreenKt;

import app.flowstate.DispatchLambda;

import app.deeplink.DeepLinkParser;

import app.live2.StartLiveCoroutine;

import app.livestream.LivestreamScreenKt;
import app.livestream.MicrophoneToggleKt;
import app.livestream.RoomViewState;

import shop.besarfeh.core.network.model.AttachmentType;
import shop.besarfeh.core.network.model.DeliveryFailureReason;
import shop.besarfeh.core.network.model.SellerType;

import app.messaging.StateResetActions;

import app.product.form.DuplicateProductTask;

import app.seller.ui.OnbForm;

import app.shop.ui.AddressScreens;
import app.shop.ui.ListViewModel;
import app.shop.ui.LotResult;
import app.shop.ui.RefreshAddressesCoroutineKt;
import app.shop.ui.WalletComposables;

import app.ui.common.MutableStateCallback;

import app.state.StateResetAction;

import app.ui.auth.RequestOtpCoroutineKt;
import app.ui.auth.VerificationState;
import app.ui.auth.VerificationViewModel;
import app.ui.auth.VerifyOtpNavigation;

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

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.activity.result.ActivityResultLauncher;

/** Click handler lambda with three captured values; {@code id} selects the action to run. */
public final class ClickActionLambda implements Function0 {
    /**
     * Selects the case. Two constructors set it to 14 and 19; the general one accepts any value,
     * and unlisted values go to the default case.
     */
    public final int id;
    /**
     * Captured values. Each case casts them to the types it needs, so a field of the wrong type
     * only fails when the click happens.
     */
    public final Object second;
    public final Object third;
    public final Object first;

    /**
     * Fixes id 14. Its case calls second with the String in third before running first, so the
     * Function1 always receives the text before the Function0 is invoked.
     */
    public ClickActionLambda(Function1 second, String third, Function0 first) {
        id = 14;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        // Read only by case 18, as the note when the trimmed text is empty.
        String noNote = null;
        Unit unit = Unit.INSTANCE;
        // Copied into effectively final locals so the coroutine lambdas in cases 2 and 10 can
        // capture them.
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (this.id) {
            case 0:
                {
                    ((Function0) first).invoke();
                    String route = ((SellerDest) third).getRoute();
                    // A DispatchLambda built with 3 is passed to navigate as the options block for
                    // this route; first has already run by this point.
                    DispatchLambda options = new DispatchLambda(3);
                    ((NavController) second).navigate(route, (Function1) options);
                    return unit;
                }
            case 1:
                // When second holds false, the permissions in
                // LivestreamScreenKt.requiredPermissions are requested through first. Otherwise
                // the Int in third is incremented, so 2 becomes 3. A null in either state throws
                // on unboxing.
                if (!(Boolean) ((MutableState) second).getValue()) {
                    String[] permissions = LivestreamScreenKt.requiredPermissions;
                    ((ActivityResultLauncher) first).launch(permissions);
                } else {
                    MutableState counter = (MutableState) third;
                    counter.setValue(((Number) counter.getValue()).intValue() + 1);
                }
                return unit;
            case 2:
                {
                    // The coroutine body ignores its scope argument and forwards only the
                    // continuation, with the room state and participant captured from second and
                    // third.
                    Function2 task = (scope, continuation) -> MicrophoneToggleKt.toggleMicrophone((RoomViewState) second, (LocalParticipant) third, (Continuation) continuation);
                    // Launched on the scope in first, so invoke returns before toggleMicrophone
                    // finishes.
                    BuildersKt.launch((CoroutineScope) first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                    return unit;
                }
            case 3:
                {
                    // The callback wrapping third and the application from second are given to
                    // first as its two arguments.
                    MutableStateCallback callback = new MutableStateCallback((MutableState) third, 5);
                    ((Function2) first).invoke((AdminSellerApplication) second, callback);
                    return unit;
                }
            case 4:
                {
                    UriHandler uriHandler = (UriHandler) third;
                    Attachment attachment = (Attachment) first;
                    // Image attachments are stored in second. Any other kind is opened by its url,
                    // and a thrown error is caught (ResultKt.createFailure) instead of leaving the click
                    // handler.
                    if (attachment.getKind() == AttachmentType.IMAGE) {
                        ((MutableState) second).setValue(attachment);
                    } else {
                        try {
                            uriHandler.openUri(attachment.getUrl());
                        } catch (Throwable error) {
                            ResultKt.createFailure(error);
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    StateResetAction reset = new StateResetAction((MutableState) third, 11);
                    OrderSummary summary = (OrderSummary) second;
                    ((Function2) first).invoke(summary, reset);
                    return unit;
                }
            case 6:
                {
                    // Built before the validity check, and used only if a request is launched.
                    VerifyOtpNavigation onSent = new VerifyOtpNavigation((NavController) second, (String) third);
                    VerificationState state = (VerificationState) first;
                    Boolean b = Boolean.TRUE;
                    // Submitting is set and the error cleared on every click, even when the phone
                    // is invalid or loading is already true and no request starts.
                    state.getSubmitting().setValue(b);
                    state.getError().setValue(null);
                    MutableState phone = state.getPhoneState();
                    if (ChatScreenKt.isValidPhone((String) phone.getValue()) && !(Boolean) state.getLoading().getValue()) {
                        // A phone is normalized only after it passes isValidPhone, and the
                        // normalized text, not the raw input, is what requestOtp receives.
                        String normalized = ChatScreenKt.normalizePhone((String) phone.getValue());
                        state.setLoading(true);
                        // Runs in the viewModelScope of state, so the request continues after the
                        // click handler returns and is tied to that view model's lifetime.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(state), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RequestOtpCoroutineKt.requestOtp(normalized, onSent, state, (Continuation) continuation));
                    }
                    return unit;
                }
            case 7:
                ((VerificationViewModel) first).verify((String) second, (Function1) third);
                return unit;
            case 8:
                {
                    List provinces = AddressScreens.provinces;
                    ((MutableState) second).setValue((Address) first);
                    Boolean b = Boolean.TRUE;
                    ((MutableState) third).setValue(b);
                    return unit;
                }
            case 9:
                {
                    ((Function1) first).invoke((String) second);
                    MutableState visible = (MutableState) third;
                    List filters = WalletComposables.getTransactionTypeFilters();
                    // third is set false only after first has handled the String from second.
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
            case 10:
                {
                    List items = AddressScreens.provinces;
                    Boolean b = Boolean.TRUE;
                    MutableState loading = (MutableState) second;
                    // Loading is raised before the launch, and the same MutableState object is
                    // passed to refreshAddressesCoroutine along with the ListViewModel in third.
                    loading.setValue(b);
                    Function2 task = (scope, continuation) -> RefreshAddressesCoroutineKt.refreshAddressesCoroutine((ListViewModel) third, loading, (Continuation) continuation);
                    BuildersKt.launch((CoroutineScope) first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                    return unit;
                }
            case 11:
                {
                    ((Function0) first).invoke();
                    NavController navController = (NavController) second;
                    // Without a nav controller, first still runs but nothing navigates. A null
                    // note, or one that DeepLinkParser.parse returns null for, falls back to
                    // "orders".
                    if (navController != null) {
                        String note = ((LotResult) third).getNote();
                        String route;
                        if (note == null || (route = DeepLinkParser.parse(note)) == null) {
                            route = "orders";
                        }
                        navController.navigate(route);
                    }
                    return unit;
                }
            case 12:
                {
                    ((Function1) first).invoke("");
                    Boolean b = Boolean.FALSE;
                    ((Function1) second).invoke(b);
                    ((FocusManager) third).clearFocus(true);
                    return unit;
                }
            case 13:
                {
                    StateResetActions reset = new StateResetActions((MutableState) third, 1);
                    ((Function2) first).invoke((DirectOffer) second, reset);
                    return unit;
                }
            case 14:
                {
                    ((Function1) second).invoke((String) third);
                    ((Function0) first).invoke();
                    return unit;
                }
            case 15:
                {
                    ((Function1) first).invoke(second);
                    ((MutableState) third).setValue(Boolean.FALSE);
                    return unit;
                }
            case 16:
                {
                    // Toggle the category in the form's selected category ids.
                    OnbForm form = (OnbForm) second;
                    List categoryIds = form.getCategoryIds();
                    String categoryId = ((Category) third).getId();
                    // If the category id is already present, minus drops it; otherwise plus
                    // appends it. With ids [a, b], category b gives [a] and category c gives [a,
                    // b, c]. Both return a new list, so the form's own list is not modified.
                    boolean contains = categoryIds.contains(categoryId);
                    List ids = form.getCategoryIds();
                    // Every other field is passed back unchanged, so the form handed to first
                    // differs only in its category list.
                    OnbForm updated = form.copy(form.getSellerType(), form.getLegalName(), form.getCompanyName(), form.getCompanyRegNo(), form.getRepresentativeName(), form.getIban(), form.getEditIban(), form.getName(), form.getHandle(), form.getAvatar(), form.getDescription(),
                            contains ? CollectionsKt.minus(ids, categoryId) : CollectionsKt.plus(ids, categoryId), form.getCity(), form.getDispatch(), form.getRet(), form.getSame(), form.getTerms());
                    ((Function1) first).invoke(updated);
                    return unit;
                }
            case 17:
                {
                    OnbForm form = (OnbForm) second;
                    // Only the seller type changes, to the SellerType in third; all other fields,
                    // category ids included, are copied from form.
                    OnbForm updated = form.copy((SellerType) third, form.getLegalName(), form.getCompanyName(), form.getCompanyRegNo(), form.getRepresentativeName(), form.getIban(), form.getEditIban(), form.getName(), form.getHandle(), form.getAvatar(), form.getDescription(),
                            form.getCategoryIds(), form.getCity(), form.getDispatch(), form.getRet(), form.getSame(), form.getTerms());
                    ((Function1) first).invoke(updated);
                    return unit;
                }
            case 18:
                {
                    List reasons = DeliveryFailureReason.getEntries();
                    // The reason is taken as it is held in second; a null passes the cast and goes
                    // into the body as null.
                    DeliveryFailureReason value = (DeliveryFailureReason) ((MutableState) second).getValue();
                    // Whitespace is trimmed from both ends of the text in third, so "  late  " is
                    // sent as "late".
                    String trimmed = StringsKt.trim((CharSequence) ((MutableState) third).getValue()).toString();
                    // If the trimmed text has length 0, the note is sent as null, never as "".
                    String note = trimmed.length() > 0 ? trimmed : noNote;
                    DeliveryFailedBody body = new DeliveryFailedBody(value, note);
                    ((Function1) first).invoke(body);
                    return unit;
                }
            case 19:
                {
                    DuplicateProductTask task = new DuplicateProductTask((Product) third, (NavController) second);
                    // Run through launchDefault on first under the key "dup"; the default case
                    // makes the same call with "start".
                    SingleFlightLauncher.launchDefault((SingleFlightLauncher) first, "dup", continuation -> task.run((Continuation) continuation));
                    return unit;
                }
            default:
                {
                    // Reached for any id not matched above, including 20 and negative values.
                    StartLiveCoroutine task = new StartLiveCoroutine((String) second, (MutableState) third);
                    SingleFlightLauncher.launchDefault((SingleFlightLauncher) first, "start", continuation -> task.invoke((Continuation) continuation));
                    return unit;
                }
        }
    }

    /**
     * Fixes id 19. The parameters come in the order first, third, second and carry the launcher,
     * product and nav controller that case 19 reads.
     */
    public ClickActionLambda(SingleFlightLauncher first, Product third, NavController second) {
        id = 19;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * General form: the fields take the arguments in the order first, second, third, and id picks
     * the case.
     */
    public ClickActionLambda(Object first, Object second, Object third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
