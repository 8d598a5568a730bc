package app.actions;

import E1.J_2;

import app.account.AccountState;

import app.dispute.ui.AppScreensKt;
import app.dispute.ui.ChatComposablesKt;
import app.dispute.ui.ChatScreenKt;
import app.dispute.ui.LiveScreensKt;

import app.forms.FormScreensKt;
import app.forms.FormState;
import app.forms.FormViewModel;

import app.live.LiveResultsScreenKt;

import shop.besarfeh.core.network.model.ChatState;
import app.model.StatusInfo;

import app.offers.OfferButtonKt;
import app.offers.OfferScreensKt;

import app.shop.ui.AmountRange;
import app.shop.ui.WalletHeroKt;
import app.shop.ui.WalletScreens;
import app.shop.ui.WalletStore;

import app.ui.common.ChipRowKt;
import app.ui.common.SectionTitleKt;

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

import z2.z_2;

/** Composable restart lambda taking two captured arguments; {@code id} selects the composable to call. */
public final class SwitchedComposableLambda implements M2.e_2 {
    /**
     * Each id picks one composable, and first and second are cast to whatever that case expects.
     * The types a caller stores must match the id it chooses, or invoke throws ClassCastException.
     * Ids outside 0..23 fall to the default branch, which calls LiveResultsScreen.
     */
    public final int id;
    public final Object second;
    public final Object first;
    public final int changed;

    /**
     * This constructor takes the arguments as (second, first, changed, id). The one at the end of
     * the file takes them as (first, changed, id, second). A caller must follow the order of the
     * overload it uses, since the fields are only checked by the casts in invoke.
     */
    public SwitchedComposableLambda(M2.a_2 second, Object first, int changed, int id) {
        this.id = id;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // o must be an S.q_2 and o1 an Integer, or the casts throw. The integer's value is never
        // read. Calling intValue or getClass on it only makes a null o1 throw
        // NullPointerException.
        int id = this.id;
        S.q_2 composer = (S.q_2) o;
        Integer integer = (Integer) o1;
        switch (id) {
            case 0:
                {
                    integer.intValue();
                    // The lowest bit of changed is set before it is passed to S.d_2.Z. For
                    // example, changed = 6 becomes 7. Every case repeats this step with the same
                    // stored value.
                    int i = S.d_2.Z(changed | 1);
                    ActionScreens.ActionScreen((J_2) this.first, (M2.a_2) second, composer, i);
                    return z_2.a;
                }
            case 1:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    ChipRowKt.ChipRow((ArrayList) this.first, (e0.o_2) second, composer, i);
                    return z_2.a;
                }
            case 2:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    LiveScreensKt.StatusView((StatusInfo) this.first, (e0.o_2) second, composer, i);
                    return z_2.a;
                }
            case 3:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    SectionTitleKt.SectionTitle((String) this.first, (e0.o_2) second, composer, i);
                    return z_2.a;
                }
            case 4:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    FormScreensKt.FormContent((FormState) this.first, (M2.c_2) second, composer, i);
                    return z_2.a;
                }
            case 5:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    // Here second holds an OrderDetail, not a callback or modifier.
                    ChatComposablesKt.DisputeDetailCard((DisputeDetail) this.first, (OrderDetail) second, composer, i);
                    return z_2.a;
                }
            case 6:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    LiveScreensKt.OrderSummaryRow((OrderSummary) this.first, (M2.a_2) second, composer, i);
                    return z_2.a;
                }
            case 7:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    LiveScreensKt.FormScreen((J_2) this.first, (FormViewModel) second, composer, i);
                    return z_2.a;
                }
            case 8:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    AppScreensKt.ValueLabel((B2.c_2) this.first, (e0.o_2) second, composer, i);
                    return z_2.a;
                }
            case 9:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    WalletScreens.TransactionRow((WalletTx) this.first, (M2.c_2) second, composer, i);
                    return z_2.a;
                }
            case 10:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    ChatComposablesKt.AmountRangeSection((AmountRange) this.first, (M2.c_2) second, composer, i);
                    return z_2.a;
                }
            case 11:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    ChatComposablesKt.ItemList((List) this.first, (M2.c_2) second, composer, i);
                    return z_2.a;
                }
            case 12:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    LiveScreensKt.FirstNOfferCard((FirstNOffer) this.first, (M2.a_2) second, composer, i);
                    return z_2.a;
                }
            case 13:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    LiveScreensKt.AuctionLotCard((AuctionLot) this.first, (M2.a_2) second, composer, i);
                    return z_2.a;
                }
            case 14:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    // Here second holds an AccountState, not a callback.
                    LiveScreensKt.ProfileHeader((Me) this.first, (AccountState) second, composer, i);
                    return z_2.a;
                }
            case 15:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    ChatScreenKt.RoomSnapshotView((RoomSnapshot) this.first, (e0.o_2) second, composer, i);
                    return z_2.a;
                }
            case 16:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    WalletHeroKt.WalletHero((WalletStore) this.first, (e0.o_2) second, composer, i);
                    return z_2.a;
                }
            case 17:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    // first holds the content and second the action, yet second is passed first.
                    // Keep this reversed order when editing.
                    a0.a_2 content = (a0.a_2) this.first;
                    LiveScreensKt.ContentWithAction((M2.a_2) second, content, composer, i);
                    return z_2.a;
                }
            case 18:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    LiveScreensKt.LiveCardItem((LiveCard) this.first, (M2.a_2) second, composer, i);
                    return z_2.a;
                }
            case 19:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    OfferScreensKt.OfferSection((String) this.first, (a0.a_2) second, composer, i);
                    return z_2.a;
                }
            case 20:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    AppScreensKt.EditableText((String) this.first, (M2.c_2) second, composer, i);
                    return z_2.a;
                }
            case 21:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    AppScreensKt.ConversationRow((ConversationSummary) this.first, (M2.a_2) second, composer, i);
                    return z_2.a;
                }
            case 22:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    AppScreensKt.ChatListScreen((J_2) this.first, (ChatState) second, composer, i);
                    return z_2.a;
                }
            case 23:
                {
                    integer.getClass();
                    int i = S.d_2.Z(changed | 1);
                    // second is the action and first the modifier. This is the reverse of the
                    // other cases that pass an e0.o_2, where first carries the data.
                    OfferButtonKt.OfferButton((M2.a_2) second, (e0.o_2) this.first, composer, i);
                    return z_2.a;
                }
            default:
                {
                    integer.intValue();
                    int i = S.d_2.Z(changed | 1);
                    LiveResultsScreenKt.LiveResultsScreen((J_2) this.first, (LiveResults) second, composer, i);
                    return z_2.a;
                }
        }
    }

    /**
     * Argument order here is (first, changed, id, second). id is stored as given and is not
     * checked against the cases.
     */
    public SwitchedComposableLambda(Object first, int changed, int id, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
}
