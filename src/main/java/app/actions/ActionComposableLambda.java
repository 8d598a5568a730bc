/*
 * Holds three captured arguments, a changed bitmask and an id. When called with a Composer and an
 * Integer, it runs one composable chosen by id and returns Unit. invoke only reads the final
 * fields, so the composer can call the same instance again and get identical arguments each time.
 * Ids 0 to 24 each have a case; any other id, negative ones included, falls to the default, which
 * calls StudioScreen. The four constructors fill first, second and third in different orders, so
 * which field holds which argument depends on the constructor used, and that must match what the
 * case for the id casts.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import app.booking.BookingState;

import app.delivery.DeliveryScreensKt;

import app.dispute.ui.AppScreensKt;
import app.messaging.DirectScreensKt;
import app.dispute.ui.ChatComposablesKt;
import app.dispute.ui.ChatScreenKt;
import app.dispute.ui.LiveScreensKt;
import app.dispute.ui.VerifyScreenKt;

import app.dispute.ui2.AppUtilities;
import app.dispute.ui2.DisputeUi;

import app.forms.FormScreensKt;

import app.seller.live.LiveSetupScreens;

import shop.besarfeh.core.network.model.ChatState;
import app.model.ChoiceGroup;
import shop.besarfeh.core.network.model.SellerKpis;

import app.offers.OfferScreensKt;

import ui.SellerDashboardContent;

import app.seller.ui.OnbForm;
import app.seller.ui.SellerApplicationScreens;

import app.ui.auth.VerificationState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shop.besarfeh.core.network.model.DisputeDetail;
import shop.besarfeh.core.network.model.DisputeSummary;
import shop.besarfeh.core.network.model.LiveCard;
import shop.besarfeh.core.network.model.OrderDetail;
import shop.besarfeh.core.network.model.OrderSummary;
import shop.besarfeh.core.network.model.ProductCard;
import shop.besarfeh.core.network.model.SellerDashboard;
import shop.besarfeh.core.network.model.StudioSnapshot;

import kotlin.Unit;

/** Composable restart lambda taking three captured arguments; {@code id} selects the composable to call. */
public final class ActionComposableLambda implements Function2 {
    /**
     * Chooses the case in invoke. It is never changed after construction, so one instance always
     * renders the same composable.
     */
    public final int id;
    /**
     * Captured arguments whose types are not checked until invoke casts them, and the type needed
     * depends on id. For id 0, first must be a NavHostController, second a String and third a
     * Function0; for id 3, first must be a ChoiceGroup and second an ArrayList.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    /**
     * Flags from the creating call. invoke sets bit 1 on a copy and passes it through
     * updateChangedFlags on every call, while this field keeps its original value.
     */
    public final int changed;

    /**
     * Argument order here is (first, third, second, changed, id), and third must be a Function0. The
     * other constructors use different orders.
     */
    public ActionComposableLambda(Object first, Function0 third, Object second, int changed, int id) {
        // Only third's type is checked when building. first and second are checked only by the
        // casts in invoke, so a mismatch shows up as ClassCastException when the composer runs the
        // lambda, not here.
        this.id = id;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // o must be a Composer and o1 an Integer, or the casts throw. The integer's value is unused;
        // the call on it only makes a null o1 throw NullPointerException.
        int id = this.id;
        Composer composer = (Composer) o;
        Integer integer = (Integer) o1;
        // Every case follows the same steps: null-check the Integer, compute the flags, cast the
        // fields and forward them with the composer. Only the callee and the choice of field for
        // each parameter differ.
        switch (id) {
            case 0:
                {
                    integer.intValue();
                    // The lowest bit of changed is set before updateChangedFlags, so changed = 0 becomes 1.
                    // Every case does the same.
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ActionScreens.TitledActionScreen((NavHostController) this.first, (String) this.second, (Function0) this.third, composer, i);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The content is cast to ComposableLambdaImpl before being passed as a
                    // Function2. A plain Function2 that is not a ComposableLambdaImpl therefore
                    // throws ClassCastException here, even though DestinationScaffold takes a
                    // Function2. Cases 2, 12, 13 and 14 cast their content the same way.
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.third;
                    LiveScreensKt.DestinationScaffold((NavBackStackEntry) this.second, (NavHostController) this.first, (Function2) content, composer, i);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.first;
                    // Here the content lambda comes from first, the title from second and the
                    // action from third, which is the layout the four-argument constructor
                    // produces.
                    FormScreensKt.FormSection((String) this.second, (Function0) this.third, (Function2) content, composer, i);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The cast is to ArrayList rather than List, so a captured list of any other
                    // List class fails here.
                    ArrayList choices = (ArrayList) this.second;
                    Function1 onSelect = (Function1) this.third;
                    ChatComposablesKt.ChoiceGroupList((ChoiceGroup) this.first, choices, onSelect, composer, i);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // third is passed before second. Both are Function0, so swapping them still
                    // compiles and runs but swaps the two actions.
                    LiveScreensKt.LiveCardWithActions((LiveCard) this.first, (Function0) this.third, (Function0) this.second, composer, i);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    String text = (String) this.second;
                    VerificationState state = (VerificationState) this.third;
                    VerifyScreenKt.VerifyScreen((NavHostController) this.first, text, state, composer, i);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // second (the LiveCard) is passed ahead of first (the NavHostController).
                    ChatComposablesKt.LiveCardPreview((LiveCard) this.second, (NavHostController) this.first, (Function0) this.third, composer, i);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The List cast cannot check element types because of erasure, so a list
                    // holding the wrong elements only fails inside InboxContent when they are
                    // read.
                    AppScreensKt.InboxContent((List) this.first, (Function0) this.third, (Function1) this.second, composer, i);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // A null first passes the Long cast and reaches latestMessageCard as null;
                    // only a non-null value of another type throws here.
                    ChatComposablesKt.latestMessageCard((Long) this.first, (TextStyle) this.second, (Modifier) this.third, composer, i);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Unlike case 10, the Modifier comes from second and the action from third.
                    ChatScreenKt.LivePlayerView((LiveCard) this.first, (Function0) this.third, (Modifier) this.second, composer, i);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function1 onClick = (Function1) this.second;
                    Modifier modifier = (Modifier) this.third;
                    OfferScreensKt.ProductOfferCard((ProductCard) this.first, onClick, modifier, composer, i);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DirectScreensKt.ChatScreen((NavHostController) this.first, (String) this.second, (ChatState) this.third, composer, i);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.third;
                    DisputeUi.DisputeList((List) this.first, (Modifier) this.second, (Function2) content, composer, i);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.second;
                    // Here the content is in second and the action in third, the reverse of cases
                    // 1, 12 and 14, where third holds the content.
                    DisputeUi.DisputeScaffold((Modifier) this.first, (Function0) this.third, (Function2) content, composer, i);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.third;
                    // second must be a Function2 here, not a Function1.
                    DisputeUi.BookingContent((BookingState) this.first, (Function2) this.second, (Function2) content, composer, i);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SellerDashboardContent.DashboardContent((SellerDashboard) this.first, (SellerKpis) this.second, (Function1) this.third, composer, i);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function1 onClick = (Function1) this.second;
                    Modifier modifier = (Modifier) this.third;
                    // As in case 7, the List cast does not check elements, so a list of the wrong
                    // type fails only inside TopProductsList.
                    SellerDashboardContent.TopProductsList((List) this.first, onClick, modifier, composer, i);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DisputeUi.renderDisputeDetail((NavHostController) this.first, (DisputeDetail) this.second, (Function1) this.third, composer, i);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Modifier modifier = (Modifier) this.second;
                    Function0 onClick = (Function0) this.third;
                    // A sixth int, always 0, follows the flags here and in case 23; the other
                    // cases pass none.
                    DisputeUi.DisputeSummaryRow((DisputeSummary) this.first, modifier, onClick, composer, i, 0);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    LiveSetupScreens.ProductListSection((NavHostController) this.first, (List) this.second, (Function1) this.third, composer, i);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SellerApplicationScreens.CategoryStep((OnbForm) this.first, (Function1) this.second, (Map) this.third, composer, i);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DeliveryScreensKt.OrderDeliveryScreen((NavHostController) this.first, (OrderDetail) this.second, (Function1) this.third, composer, i);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Modifier modifier = (Modifier) this.second;
                    Function0 onClick = (Function0) this.third;
                    DisputeUi.OrderRow((OrderSummary) this.first, modifier, onClick, composer, i);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // second is passed as the first String and first as the second. Both are
                    // Strings, so building with the fields exchanged still compiles and runs, but
                    // it swaps the two values shown.
                    AppUtilities.LabelValueRow((String) this.second, (String) this.first, (Modifier) this.third, composer, i, 0);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Unlike the other content-taking cases, third is cast straight to Function2,
                    // so any Function2 is accepted, not only a ComposableLambdaImpl.
                    AppUtilities.StudioItemList((List) this.first, (Modifier) this.second, (Function2) this.third, composer, i);
                    return Unit.INSTANCE;
                }
            default:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Reached for id 25 and for every id not matched above. An out-of-range id
                    // therefore renders StudioScreen instead of throwing, as long as the fields
                    // fit its casts.
                    AppUtilities.StudioScreen((NavHostController) this.first, (String) this.second, (StudioSnapshot) this.third, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Arguments land in the fields of the same name, in the order first, second, third.
     */
    public ActionComposableLambda(Object first, Object second, Object third, int changed, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * The first two parameters land in second and first, the reverse of the constructor above. The
     * boolean is never stored or read; it only gives this overload a distinct signature.
     */
    public ActionComposableLambda(Object second, Object first, Object third, int changed, int id, boolean marker) {
        this.id = id;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    /**
     * id is fixed at 2 to match case 2. second is the title, third the Function0 action and first the
     * content lambda.
     */
    public ActionComposableLambda(String second, Function0 third, ComposableLambdaImpl first, int changed) {
        // Because the parameters are typed, case 2's casts of second, third and first succeed for
        // every instance built here, null arguments included.
        id = 2;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changed = changed;
    }
}
