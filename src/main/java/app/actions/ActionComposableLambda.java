package app.actions;

import E1.J_2;

import L0.H_2;

import app.booking.BookingState;

import app.delivery.DeliveryScreensKt;

import app.dispute.ui.AppScreensKt;
import app.dispute.ui.ChatComposablesKt;
import app.dispute.ui.ChatScreenKt;
import app.dispute.ui.LiveScreensKt;
import app.dispute.ui.VerifyScreenKt;

import app.dispute.ui2.AppUtilities;
import app.dispute.ui2.DisputeUi;

import app.forms.FormScreensKt;

import app.live.LiveProductsScreenKt;

import shop.besarfeh.core.network.model.ChatState;
import app.model.ChoiceGroup;
import app.model.DashboardRange;

import app.offers.OfferScreensKt;

import ui.SellerDashboardContent;

import app.seller.ui.OnboardingForm;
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

import z2.z_2;

/** Composable restart lambda taking three captured arguments; {@code id} selects the composable to call. */
public final class ActionComposableLambda implements M2.e_2 {
    /**
     * first, second and third are cast separately in each case. The field a composable receives is
     * not always the one in the matching position, so check each case before reordering. Ids above
     * 24 reach the default branch, which calls StudioScreen.
     */
    public final int id;
    public final Object first;
    public final Object third;
    public final Object second;
    public final int changed;

    /**
     * Argument order here is (first, third, second, changed, id), and third must be an M2.a_2. The
     * other constructors use different orders.
     */
    public ActionComposableLambda(Object first, M2.a_2 third, Object second, int changed, int id) {
        this.id = id;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // o must be an S.q_2 and o1 an Integer, or the casts throw. The integer's value is unused;
        // the call on it only makes a null o1 throw NullPointerException.
        int id = this.id;
        S.q_2 composer = (S.q_2) o;
        Integer integer = (Integer) o1;
        switch (id) {
            case 0:
                {
                    integer.intValue();
                    // The lowest bit of changed is set before S.d_2.Z, so changed = 0 becomes 1.
                    // Every case does the same.
                    int i = S.d_2.Z(changed | 1);
                    ActionScreens.TitledActionScreen((J_2) this.first, (String) this.second, (M2.a_2) this.third, composer, i);
                    return z_2.a;
                }
            case 1:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    a0.a_2 content = (a0.a_2) this.third;
                    // second is passed ahead of first here.
                    LiveScreensKt.DestinationScaffold((E1.l_2) this.second, (J_2) this.first, content, composer, i);
                    return z_2.a;
                }
            case 2:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    // first holds the content lambda in this case. The fixed-id constructor at the
                    // end of the file builds exactly this shape.
                    a0.a_2 content = (a0.a_2) this.first;
                    FormScreensKt.FormSection((String) this.second, (M2.a_2) this.third, content, composer, i);
                    return z_2.a;
                }
            case 3:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    ArrayList choices = (ArrayList) this.second;
                    M2.c_2 onSelect = (M2.c_2) this.third;
                    ChatComposablesKt.ChoiceGroupList((ChoiceGroup) this.first, choices, onSelect, composer, i);
                    return z_2.a;
                }
            case 4:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    // third is passed before second. Both are M2.a_2, so swapping them still
                    // compiles and runs but swaps the two actions.
                    LiveScreensKt.LiveCardWithActions((LiveCard) this.first, (M2.a_2) this.third, (M2.a_2) this.second, composer, i);
                    return z_2.a;
                }
            case 5:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    String text = (String) this.second;
                    VerificationState state = (VerificationState) this.third;
                    VerifyScreenKt.VerifyScreen((J_2) this.first, text, state, composer, i);
                    return z_2.a;
                }
            case 6:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    // second (the LiveCard) is passed ahead of first (the J_2).
                    ChatComposablesKt.LiveCardPreview((LiveCard) this.second, (J_2) this.first, (M2.a_2) this.third, composer, i);
                    return z_2.a;
                }
            case 7:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    // third is passed before second here.
                    AppScreensKt.InboxContent((List) this.first, (M2.a_2) this.third, (M2.c_2) this.second, composer, i);
                    return z_2.a;
                }
            case 8:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    ChatComposablesKt.latestMessageCard((Long) this.first, (H_2) this.second, (e0.o_2) this.third, composer, i);
                    return z_2.a;
                }
            case 9:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    ChatScreenKt.LivePlayerView((LiveCard) this.first, (M2.a_2) this.third, (e0.o_2) this.second, composer, i);
                    return z_2.a;
                }
            case 10:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    M2.c_2 onClick = (M2.c_2) this.second;
                    e0.o_2 modifier = (e0.o_2) this.third;
                    OfferScreensKt.ProductOfferCard((ProductCard) this.first, onClick, modifier, composer, i);
                    return z_2.a;
                }
            case 11:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    ChatComposablesKt.ThreadContent((J_2) this.first, (String) this.second, (ChatState) this.third, composer, i);
                    return z_2.a;
                }
            case 12:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    a0.a_2 content = (a0.a_2) this.third;
                    DisputeUi.DisputeList((List) this.first, (e0.o_2) this.second, content, composer, i);
                    return z_2.a;
                }
            case 13:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    a0.a_2 content = (a0.a_2) this.second;
                    // The content comes from second and the action from third.
                    DisputeUi.DisputeScaffold((e0.o_2) this.first, (M2.a_2) this.third, content, composer, i);
                    return z_2.a;
                }
            case 14:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    a0.a_2 content = (a0.a_2) this.third;
                    // second must be an M2.e_2 here, not an M2.c_2.
                    DisputeUi.BookingContent((BookingState) this.first, (M2.e_2) this.second, content, composer, i);
                    return z_2.a;
                }
            case 15:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    SellerDashboardContent.SellerDashboardScreen((SellerDashboard) this.first, (DashboardRange) this.second, (M2.c_2) this.third, composer, i);
                    return z_2.a;
                }
            case 16:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    M2.c_2 onClick = (M2.c_2) this.second;
                    e0.o_2 modifier = (e0.o_2) this.third;
                    SellerDashboardContent.TopProductsList((List) this.first, onClick, modifier, composer, i);
                    return z_2.a;
                }
            case 17:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    DisputeUi.DisputeDetailScreen((J_2) this.first, (DisputeDetail) this.second, (M2.c_2) this.third, composer, i);
                    return z_2.a;
                }
            case 18:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    e0.o_2 modifier = (e0.o_2) this.second;
                    M2.a_2 onClick = (M2.a_2) this.third;
                    // The modifier comes from second and the click action from third.
                    DisputeUi.DisputeSummaryRow((DisputeSummary) this.first, modifier, onClick, composer, i);
                    return z_2.a;
                }
            case 19:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    LiveProductsScreenKt.LiveProductsScreen((J_2) this.first, (List) this.second, (M2.c_2) this.third, composer, i);
                    return z_2.a;
                }
            case 20:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    SellerApplicationScreens.CategoryStep((OnboardingForm) this.first, (M2.c_2) this.second, (Map) this.third, composer, i);
                    return z_2.a;
                }
            case 21:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    DeliveryScreensKt.OrderDeliveryScreen((J_2) this.first, (OrderDetail) this.second, (M2.c_2) this.third, composer, i);
                    return z_2.a;
                }
            case 22:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    e0.o_2 modifier = (e0.o_2) this.second;
                    M2.a_2 onClick = (M2.a_2) this.third;
                    DisputeUi.OrderRow((OrderSummary) this.first, modifier, onClick, composer, i);
                    return z_2.a;
                }
            case 23:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    // second is passed as the first String argument and first as the second. Both
                    // are Strings, so swapping them shows the wrong text with no exception.
                    AppUtilities.LabelValueRow((String) this.second, (String) this.first, (e0.o_2) this.third, composer, i);
                    return z_2.a;
                }
            case 24:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    AppUtilities.StudioItemList((List) this.first, (e0.o_2) this.second, (M2.e_2) this.third, composer, i);
                    return z_2.a;
                }
            default:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    AppUtilities.StudioScreen((J_2) this.first, (String) this.second, (StudioSnapshot) this.third, composer, i);
                    return z_2.a;
                }
        }
    }

    /**
     * Argument order here is (first, second, third, changed, id): each argument goes to the field
     * of the same name.
     */
    public ActionComposableLambda(Object first, Object second, Object third, int changed, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * marker is never read. It only separates this overload from the one above, whose first two
     * parameters fill first and second the other way round.
     */
    public ActionComposableLambda(Object second, Object first, Object third, int changed, int id, boolean marker) {
        this.id = id;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    /**
     * id is fixed at 2 to match case 2. second is the title, third the M2.a_2 action and first the
     * content lambda.
     */
    public ActionComposableLambda(String second, M2.a_2 third, a0.a_2 first, int changed) {
        id = 2;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changed = changed;
    }
}
