package app.ui.components;

import app.booking.TransactionPagingState;
import app.dialog.DialogComposables;
import app.dispute.ui.ChatScreenKt;
import app.dispute.ui.DisputeComposables;
import app.livestream.LiveStreamComposables;
import app.livestream.StreamSettings;
import shop.besarfeh.core.network.model.TransactionType;
import app.offer.FirstNOfferComposables;
import app.seller.ui.OnboardingForm;
import app.seller.ui.SellerApplicationScreens;
import app.seller2.WalletScreensKt;
import shop.besarfeh.core.network.model.FirstNOffer;
import shop.besarfeh.core.network.model.SellerApplication;
import shop.besarfeh.core.network.model.SellerWallet;
import java.util.List;

/**
 * Repeats one of seven composable calls. caseIndex picks the call, and six generic slots plus flag
 * and changedFlags hold its arguments.
 */
public final class SwitchableScreenLambda implements M2.e_2 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    public final int changedFlags;

    /**
     * Fixed to caseIndex 6, which invoke sends to the default WalletScreen branch.
     */
    public SwitchableScreenLambda(E1.J_2 navController, SellerWallet wallet, boolean flag, TransactionType transactionType, M2.c_2 onTypeChange, TransactionPagingState transactions, int changedFlags) {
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
     * message goes to first and the form goes to second, and case 4 reads them back from those
     * slots.
     */
    public SwitchableScreenLambda(OnboardingForm onboardingForm, M2.c_2 onFormChange, SellerApplication sellerApplication, boolean flag, String message, M2.c_2 onSubmit, int changedFlags) {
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
     * Only constructor that can reach cases 0 and 5. Any caseIndex outside 0 to 5 ends up in
     * WalletScreen.
     */
    public SwitchableScreenLambda(Object first, Object second, Object third, boolean flag, Object fourth, z2.e_2 fifth, int changedFlags, int caseIndex) {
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
     * label is stored in second and onValueChange in third, matching the cast order in case 2.
     */
    public SwitchableScreenLambda(String value, M2.c_2 onValueChange, String label, boolean flag, M2.a_2 onConfirm, M2.a_2 onDismiss, int changedFlags) {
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
     * settings go to third and modifier to fourth, the reverse of the parameter order, because
     * case 1 reads them that way.
     */
    public SwitchableScreenLambda(String title, String subtitle, e0.o_2 modifier, boolean flag, StreamSettings settings, M2.c_2 onSettingsChange, int changedFlags) {
        this.caseIndex = 1;
        this.first = title;
        this.second = subtitle;
        this.fourth = modifier;
        this.flag = flag;
        this.third = settings;
        this.fifth = onSettingsChange;
        this.changedFlags = changedFlags;
    }

    public SwitchableScreenLambda(boolean flag, M2.a_2 firstAction, M2.a_2 secondAction, M2.a_2 thirdAction, e0.o_2 modifier, a0.a_2 content, int changedFlags) {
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
        S.q_2 composer = (S.q_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = S.d_2.Z(this.changedFlags | 1);
        // Each case casts its slots back to the types its constructor stored. Moving a slot in a
        // constructor without changing its case throws ClassCastException here.
        switch (caseIndex) {
            case 0:
                ChatScreenKt.InfoSection((String) this.first, (String) this.second, (String) this.third, this.flag, (e0.o_2) this.fourth, (a0.a_2) this.fifth, composer, changed);
                return z2.z_2.a;
            case 1:
                LiveStreamComposables.StreamForm((String) this.first, (String) this.second, (e0.o_2) this.fourth, this.flag, (StreamSettings) this.third, (M2.c_2) this.fifth, composer, changed);
                return z2.z_2.a;
            case 2:
                DisputeComposables.EditableField((String) this.first, (M2.c_2) this.third, (String) this.second, this.flag, (M2.a_2) this.fourth, (M2.a_2) this.fifth, composer, changed);
                return z2.z_2.a;
            case 3:
                DialogComposables.ConfirmDialog(this.flag, (M2.a_2) this.first, (M2.a_2) this.second, (M2.a_2) this.third, (e0.o_2) this.fourth, (a0.a_2) this.fifth, composer, changed);
                return z2.z_2.a;
            case 4:
                SellerApplicationScreens.ApplicationStep((OnboardingForm) this.second, (M2.c_2) this.third, (SellerApplication) this.fourth, this.flag, (String) this.first, (M2.c_2) this.fifth, composer, changed);
                return z2.z_2.a;
            case 5:
                FirstNOfferComposables.OfferEditor((FirstNOffer) this.first, (List) this.second, (List) this.third, this.flag, (M2.c_2) this.fourth, (M2.c_2) this.fifth, composer, changed);
                return z2.z_2.a;
            default:
                WalletScreensKt.WalletScreen((E1.J_2) this.first, (SellerWallet) this.second, this.flag, (TransactionType) this.third, (M2.c_2) this.fourth, (TransactionPagingState) this.fifth, composer, changed);
                return z2.z_2.a;
        }
    }
}
