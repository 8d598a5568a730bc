/*
 * Defers one of seven screen calls behind a single Function2. Each constructor stores its
 * arguments in five shared Object slots plus flag and sets caseIndex. invoke casts the slots back
 * and calls the matching composable. Slot order differs between constructors, so what a slot holds
 * depends on caseIndex, and the casts in invoke must match what that constructor stored. A
 * mismatch shows up only as a ClassCastException when invoke runs.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.booking.PagingState;
import app.dialog.DialogComposables;
import app.dispute.ui.ChatScreenKt;
import app.dispute.ui.DisputeComposables;
import app.livestream.LiveStreamComposables;
import app.livestream.StreamSettings;
import shop.besarfeh.core.network.model.TransactionType;
import app.offer.FirstNOfferComposables;
import app.seller.ui.OnbForm;
import app.seller.ui.SellerApplicationScreens;
import app.seller2.WalletScreensKt;
import shop.besarfeh.core.network.model.FirstNOffer;
import shop.besarfeh.core.network.model.SellerApplication;
import shop.besarfeh.core.network.model.SellerWallet;
import java.util.List;

public final class SwitchableScreenLambda implements Function2 {
    /**
     * 0 is InfoSection, 1 StreamForm, 2 EditableField, 3 ConfirmDialog, 4 ApplicationStep and 5
     * OfferEditor. 6 and any other value run SellerWalletSummary.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    public final int changedFlags;

    /**
     * Case 6 keeps the nav controller, wallet, transaction type, type-change callback and paging
     * state in slots first to fifth, in that order.
     */
    public SwitchableScreenLambda(NavHostController navController, SellerWallet wallet, boolean flag, TransactionType transactionType, Function1 onTypeChange, PagingState transactions, int changedFlags) {
        this.caseIndex = 6;
        this.first = navController;
        this.second = wallet;
        this.flag = flag;
        this.third = transactionType;
        this.fourth = onTypeChange;
        this.fifth = transactions;
        this.changedFlags = changedFlags;
    }

    /**
     * Case 4 puts the message into first and the form into second, matching how ApplicationStep
     * reads them back.
     */
    public SwitchableScreenLambda(OnbForm onboardingForm, Function1 onFormChange, SellerApplication sellerApplication, boolean flag, String message, Function1 onSubmit, int changedFlags) {
        this.caseIndex = 4;
        this.second = onboardingForm;
        this.third = onFormChange;
        this.fourth = sellerApplication;
        this.flag = flag;
        this.first = message;
        this.fifth = onSubmit;
        this.changedFlags = changedFlags;
    }

    /**
     * Generic constructor that takes caseIndex. Cases 0 and 5 have no dedicated constructor and
     * come through here. For example, OfferEditor needs a FirstNOffer in first, Lists in second
     * and third, and Function1 values in fourth and fifth.
     */
    public SwitchableScreenLambda(Object first, Object second, Object third, boolean flag, Object fourth, Function fifth, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * Case 2 puts onValueChange into third and label into second, so EditableField gets value,
     * callback, label in that order.
     */
    public SwitchableScreenLambda(String value, Function1 onValueChange, String label, boolean flag, Function0 onConfirm, Function0 onDismiss, int changedFlags) {
        this.caseIndex = 2;
        this.first = value;
        this.third = onValueChange;
        this.second = label;
        this.flag = flag;
        this.fourth = onConfirm;
        this.fifth = onDismiss;
        this.changedFlags = changedFlags;
    }

    /**
     * Case 1 puts settings into third and modifier into fourth, and invoke swaps them back for
     * StreamForm.
     */
    public SwitchableScreenLambda(String title, String subtitle, Modifier modifier, boolean flag, StreamSettings settings, Function1 onSettingsChange, int changedFlags) {
        this.caseIndex = 1;
        this.first = title;
        this.second = subtitle;
        this.fourth = modifier;
        this.flag = flag;
        this.third = settings;
        this.fifth = onSettingsChange;
        this.changedFlags = changedFlags;
    }

    /**
     * Case 3 stores the three actions in first to third, the modifier in fourth and the dialog
     * content lambda in fifth.
     */
    public SwitchableScreenLambda(boolean flag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Modifier modifier, ComposableLambdaImpl content, int changedFlags) {
        this.caseIndex = 3;
        this.flag = flag;
        this.first = firstAction;
        this.second = secondAction;
        this.third = thirdAction;
        this.fourth = modifier;
        this.fifth = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // This value is computed once for all cases: the stored flags with bit 0 set, passed
        // through updateChangedFlags, so a stored 16 becomes 17. The invoke argument is only
        // type-checked.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (caseIndex) {
            case 0:
                // fifth must be a ComposableLambdaImpl here, not just any Function2, or the first
                // cast throws.
                ChatScreenKt.InfoSection((String) this.first, (String) this.second, (String) this.third, this.flag, (Modifier) this.fourth, (Function2) (ComposableLambdaImpl) this.fifth, composer, changed);
                return Unit.INSTANCE;
            case 1:
                LiveStreamComposables.StreamForm((String) this.first, (String) this.second, (Modifier) this.fourth, this.flag, (StreamSettings) this.third, (Function1) this.fifth, composer, changed);
                return Unit.INSTANCE;
            case 2:
                DisputeComposables.EditableField((String) this.first, (Function1) this.third, (String) this.second, this.flag, (Function0) this.fourth, (Function0) this.fifth, composer, changed);
                return Unit.INSTANCE;
            case 3:
                DialogComposables.ConfirmDialog(this.flag, (Function0) this.first, (Function0) this.second, (Function0) this.third, (Modifier) this.fourth, (Function2) (ComposableLambdaImpl) this.fifth, composer, changed);
                return Unit.INSTANCE;
            case 4:
                SellerApplicationScreens.ApplicationStep((OnbForm) this.second, (Function1) this.third, (SellerApplication) this.fourth, this.flag, (String) this.first, (Function1) this.fifth, composer, changed);
                return Unit.INSTANCE;
            case 5:
                FirstNOfferComposables.OfferEditor((FirstNOffer) this.first, (List) this.second, (List) this.third, this.flag, (Function1) this.fourth, (Function1) this.fifth, composer, changed);
                return Unit.INSTANCE;
            // Reached for caseIndex 6 and for any index outside 0 to 5.
            default:
                WalletScreensKt.SellerWalletSummary((NavHostController) this.first, (SellerWallet) this.second, this.flag, (TransactionType) this.third, (Function1) this.fourth, (PagingState) this.fifth, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
