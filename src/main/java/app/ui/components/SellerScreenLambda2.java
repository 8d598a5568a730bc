/*
 * Stores the arguments of one of thirteen screen sections in four untyped slots plus a flag word,
 * and invoke casts the slots to what the selected kind's composable takes. Kinds 0 to 11 each name
 * one call, and every other kind, negatives included, reaches StudioContent. Which slot holds
 * which value changes from kind to kind, so the constructor used and the kind must agree. A
 * mismatch surfaces only as a ClassCastException when Compose runs the lambda.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Map;

import app.dispute.PanelScreensKt;
import app.dispute.TabItem;
import app.dispute.ui.ListControlsKt;
import app.dispute.ui2.AppUtilities;
import app.dispute.ui2.DisputeUi;
import app.messaging.MessageReactionsKtKt;
import app.seller.ui.OnbForm;
import app.seller.ui.SellerApplicationScreens;
import app.shop.ui.LiveRoomPartsKt;
import app.shop.ui.TopupScreensKt;
import shop.besarfeh.core.network.model.ApplicationStatus;
import app.ui.util.ComposeUtils;
import app.ui.util.CounterRowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.DmMessage;
import shop.besarfeh.core.network.model.SellerApplication;
import shop.besarfeh.core.network.model.Store;
import shop.besarfeh.core.network.model.StudioSnapshot;
import shop.besarfeh.core.network.model.TopupIntent;

public final class SellerScreenLambda2 implements Function2 {
    public final int kind;
    public final Object title;
    public final Object session;
    public final Object onAction;
    public final Object data;
    public final int changedFlags;

    /**
     * Maps first to title, second to session, third to onAction and fourth to data.
     */
    public SellerScreenLambda2(Object first, Object second, Object third, Object fourth, int fifth,
            int kind) {
        this.kind = kind;
        this.title = first;
        this.session = second;
        this.onAction = third;
        this.data = fourth;
        this.changedFlags = fifth;
    }

    /**
     * Maps p0 to session, p1 to onAction, p2 to title and p3 to data. Java picks this overload
     * over the one above whenever the third argument's static type is String, so the same four
     * values land in different slots depending on that type.
     */
    public SellerScreenLambda2(Object p0, Object p1, String p2, Object p3, int p4, int kind) {
        this.kind = kind;
        this.session = p0;
        this.onAction = p1;
        this.title = p2;
        this.data = p3;
        this.changedFlags = p4;
    }

    /**
     * Fixes kind 10. session and onAction hold what cases 8 and 10 both read from them.
     */
    public SellerScreenLambda2(OnbForm session, Function1 onAction,
            SellerApplication data, String title, int changedFlags) {
        this.kind = 10;
        this.session = session;
        this.onAction = onAction;
        this.data = data;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0: data is the Modifier and onAction a String, and labeledValue receives both.
     */
    public SellerScreenLambda2(String title, String session, Modifier data, String onAction,
            int changedFlags) {
        this.kind = 0;
        this.title = title;
        this.session = session;
        this.data = data;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3: the composable lambda is kept in onAction and the Modifier in data.
     */
    public SellerScreenLambda2(String title, Modifier data, String session, ComposableLambdaImpl onAction,
            int changedFlags) {
        this.kind = 3;
        this.title = title;
        this.data = data;
        this.session = session;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        // p0 must be the Composer. p1 is only checked to be an Integer, and no branch uses its
        // value.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        switch (kind) {
            case 0: {
                // In every case changedFlags gets bit 0 set before updateChangedFlags. Case 0 also
                // passes a final 0.
                ComposeComponents.labeledValue((String) title, (String) session,
                        (Modifier) data,
                        (String) onAction, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), 0);
                return Unit.INSTANCE;
            }
            case 1: {
                List items = (List) onAction;
                Modifier modifier = (Modifier) data;
                // title is passed without a cast. session must be an Function1, onAction a List and
                // data the modifier.
                ListControlsKt.SelectableItemList(title,
                        (Function1) session, items, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) data;
                // title must be a ConsoleSlots here, onAction an Function0 and data the content.
                PanelScreensKt.ConsoleLayout((TabItem) title,
                        (Function1) session,
                        (Function0) onAction, (Function2) content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3:
                // The onAction slot is cast to ComposableLambdaImpl and then to Function2, and the
                // next two arguments are passed as null.
                DisputeUi.renderTitledSection((String) title, (Modifier) data,
                        (String) session, (Function2) (ComposableLambdaImpl) onAction, null, null, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0b110000);
                return Unit.INSTANCE;
            case 4:
                // Kind 4 expects a String title, a NavHostController in session, a Function1 in
                // onAction and the Modifier in data.
                LiveRoomPartsKt.CommentInput((String) title,
                        (NavHostController) session,
                        (Function1) onAction,
                        (Modifier) data, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) p1).intValue();
                // From case 5 on, p1 is unboxed instead of only class-checked, which also throws
                // on null; the result is discarded. Kind 5 expects a TopupIntent title, a
                // NavHostController in session and two Function1 callbacks.
                TopupScreensKt.topupStatus((TopupIntent) title,
                        (NavHostController) session,
                        (Function1) onAction,
                        (Function1) data,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) p1).intValue();
                // Kind 6 takes a DmMessage title, a Function0 in session, a Function1 in onAction
                // and another Function0 in data.
                MessageReactionsKtKt.MessageActionsSheet((DmMessage) title,
                        (Function0) session,
                        (Function1) onAction,
                        (Function0) data,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) p1).intValue();
                // Kind 7 takes two Strings followed by two Function0 callbacks, in slot order
                // title, session, onAction, data.
                CounterRowKt.CounterRow((String) title, (String) session,
                        (Function0) onAction,
                        (Function0) data, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) p1).intValue();
                // session and title are read as in the kind 10 constructor, but data must be a
                // Pair.
                SellerApplicationScreens.shippingAddressSection(
                        (OnbForm) session,
                        (Function1) onAction, (String) title,
                        (Pair) data,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) p1).intValue();
                // Unlike cases 8 and 10, the OnbForm sits in title. data must be a Map.
                SellerApplicationScreens.categorySelector(
                        (OnbForm) title,
                        (Function1) session,
                        (List) onAction, (Map) data,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) p1).intValue();
                // Kind 10 uses the layout its own constructor sets: OnbForm in session, Function1
                // in onAction, SellerApplication in data and a String title.
                SellerApplicationScreens.bankAccountSection(
                        (OnbForm) session,
                        (Function1) onAction,
                        (SellerApplication) data, (String) title,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // The data slot is passed as a Function1 after the NavHostController.
            case 11:
                ((Integer) p1).intValue();
                // title must be a Store, session an ApplicationStatus and onAction an NavHostController.
                ComposeUtils.StoreEditor((Store) title,
                        (ApplicationStatus) session,
                        (NavHostController) onAction,
                        (Function1) data, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p1).intValue();
                // Any kind outside 0 to 11 ends here. session is the NavHostController, onAction
                // the StudioSnapshot, title the String and data a Function0.
                AppUtilities.StudioContent((NavHostController) session,
                        (StudioSnapshot) onAction, (String) title,
                        (Function0) data, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
