/*
 * Holds two captured arguments, a changed bitmask and an id. When called with a Composer and an
 * Integer, it runs one composable chosen by id and returns Unit. Ids 0 to 23 have their own cases;
 * any other id, such as 24, calls LiveResultsView. The fields are final and only read by invoke,
 * so each rerun by the composer forwards the same arguments. The two constructors differ in
 * parameter order and in whether second must be a Function0, so the casts of the intended case
 * decide which constructor fits.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.account.AccountState;

import app.dispute.ui.AccountScreen;
import app.dispute.ui.AppScreensKt;
import app.dispute.ui.ChatComposablesKt;
import app.dispute.ui.ChatScreenKt;
import app.dispute.ui.LiveScreensKt;

import app.forms.FormScreensKt;
import app.forms.FormState;
import app.forms.FormViewModel;

import app.seller.live.LiveResultsContentKt;

import shop.besarfeh.core.network.model.ChatState;
import app.ui.components.StatusLabel;

import app.offers.OfferButtonKt;
import app.messaging.OfferComponents;

import app.shop.ui.AmountRange;
import app.shop.ui.WalletHeroKt;
import app.shop.ui.WalletComposables;
import app.shop.ui.WalletStore;

import app.ui.common.ChipRowKt;
import app.dispute.ui2.DisputeUi;

import java.util.ArrayList;
import java.util.List;

import shop.besarfeh.core.network.model.AuctionLot;
import shop.besarfeh.core.network.model.ConversationSummary;
import shop.besarfeh.core.network.model.DisputeDetail;
import shop.besarfeh.core.network.model.FirstNOffer;
import shop.besarfeh.core.network.model.LiveCard;
import shop.besarfeh.core.network.model.LiveResults;
import shop.besarfeh.core.network.model.Me;
import shop.besarfeh.core.network.model.OrderDetail;
import shop.besarfeh.core.network.model.OrderSummary;
import shop.besarfeh.core.network.model.RoomSnapshot;
import shop.besarfeh.core.network.model.WalletTx;

import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;

/** Composable restart lambda taking two captured arguments; {@code id} selects the composable to call. */
public final class SwitchedComposableLambda implements Function2 {
    /**
     * Selects the case. It is never changed after construction.
     */
    public final int id;
    /**
     * Captured arguments, checked only by the casts in invoke. For id 0, first must be a
     * NavHostController and second a Function0; for id 9, first must be a WalletTx and second a
     * Function1.
     */
    public final Object second;
    public final Object first;
    /**
     * Flags from the creating call, kept unchanged; each invoke derives fresh flags from this
     * value.
     */
    public final int changed;

    /**
     * second is typed Function0, which suits cases that read second as an action, such as 0, 6, 12
     * and 23. For cases that cast second to something else, such as Modifier in case 1, the object
     * would have to be that type as well, so the other constructor, which takes second as Object,
     * fits them.
     */
    public SwitchedComposableLambda(Function0 second, Object first, int changed, int id) {
        this.id = id;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // o must be a Composer and o1 an Integer, or the casts throw. The integer's value is never
        // read. Calling intValue or getClass on it only makes a null o1 throw
        // NullPointerException.
        int id = this.id;
        Composer composer = (Composer) o;
        Integer integer = (Integer) o1;
        // Each case null-checks the Integer, computes the flags, casts the fields and forwards
        // them. Cases differ only in the callee and in which field goes to which parameter.
        switch (id) {
            case 0:
                {
                    integer.intValue();
                    // The lowest bit of changed is set before it is passed to updateChangedFlags. For
                    // example, changed = 6 becomes 7. Every case repeats this step with the same
                    // stored value.
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SellerNavGraphKt.SellerTopBar((NavHostController) this.first, (Function0) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The cast is to ArrayList, not List, so first must be an ArrayList or a
                    // subclass of it.
                    ChipRowKt.ChipRow((ArrayList) this.first, (Modifier) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    LiveScreensKt.StatusView((StatusLabel) this.first, (Modifier) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The four middle arguments are always null and the trailing int is always
                    // 0b111100, which is 60 in decimal; only the title and modifier vary.
                    DisputeUi.renderTitledSection((String) this.first, (Modifier) second, null, null, null, null, composer, i, 0b111100);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    FormScreensKt.FormContent((FormState) this.first, (Function1) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Both arguments are data objects, with no modifier or callback, and a null in
                    // either passes the casts.
                    ChatComposablesKt.DisputeDetailCard((DisputeDetail) this.first, (OrderDetail) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    LiveScreensKt.OrderSummaryRow((OrderSummary) this.first, (Function0) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // second must be a FormViewModel instance. The cast happens each time the
                    // composer runs this lambda, not when it is built.
                    LiveScreensKt.FormScreen((NavHostController) this.first, (FormViewModel) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // first must be a kotlin.collections.builders.ListBuilder instance, not just
                    // any List, or this cast throws.
                    AppScreensKt.ValueLabel((ListBuilder) this.first, (Modifier) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    WalletComposables.TransactionRow((WalletTx) this.first, (Function1) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The Function1 in second is handed through unchanged; this lambda never calls
                    // it itself.
                    ChatComposablesKt.AmountRangeSection((AmountRange) this.first, (Function1) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ChatComposablesKt.ItemList((List) this.first, (Function1) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AccountScreen.firstNOfferCard((FirstNOffer) this.first, (Function0) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AccountScreen.auctionLotCard((AuctionLot) this.first, (Function0) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Here second is an AccountState rather than a callback, so no action is
                    // passed to ProfileHeader.
                    LiveScreensKt.ProfileHeader((Me) this.first, (AccountState) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ChatScreenKt.RoomSnapshotView((RoomSnapshot) this.first, (Modifier) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Cases 1, 2, 3, 8, 15 and 16 all read the data from first and a Modifier from
                    // second.
                    WalletHeroKt.WalletHero((WalletStore) this.first, (Modifier) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.first;
                    // The content in first goes through a ComposableLambdaImpl cast before being
                    // passed as Function2, so a different Function2 class throws here. Case 19
                    // casts second the same way.
                    LiveScreensKt.ContentWithAction((Function0) second, (Function2) content, composer, i);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    LiveScreensKt.LiveCardItem((LiveCard) this.first, (Function0) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    OfferComponents.LabeledSection((String) this.first, (Function2) (ComposableLambdaImpl) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AppScreensKt.EditableText((String) this.first, (Function1) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AppScreensKt.ConversationRow((ConversationSummary) this.first, (Function0) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AppScreensKt.ChatListScreen((NavHostController) this.first, (ChatState) second, composer, i);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    integer.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // second is the action and first the modifier. This is the reverse of the
                    // other cases that pass a Modifier, where first carries the data.
                    OfferButtonKt.OfferButton((Function0) second, (Modifier) this.first, composer, i);
                    return Unit.INSTANCE;
                }
            // Reached for id 24 and every other unlisted id, so such an id renders LiveResultsView
            // as long as first and second fit its casts.
            default:
                {
                    integer.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    LiveResultsContentKt.LiveResultsView((NavHostController) this.first, (LiveResults) second, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The parameter order is first, changed, id, second. Here second comes last and is untyped,
     * unlike the other constructor, where it comes first and must be a Function0.
     */
    public SwitchedComposableLambda(Object first, int changed, int id, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
}
