/*
 * Restart callback for screen-level composables that take a NavHostController. The runtime calls
 * invoke with a Composer and an Integer, and the stored index picks one of twenty-five branches.
 * Each branch passes the stored controller, the composer and flags derived from the stored value
 * to its screen. All branches share the same flag computation and return Unit afterward.
 */
package app.dispute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

public final class ComposeDispatch implements Function2 {
    /**
     * This controller is passed unchanged to the selected screen in every branch.
     */
    public final NavHostController target;
    /**
     * The index is fixed at construction. Values 0 to 23 map to specific cases, and every other
     * value, including 24 and negative ones, reaches the default SellerWalletScreen branch.
     */
    public final int index;
    /**
     * This holds the flags from the original call, and invoke never passes them on as they are,
     * only after the bit 0 adjustment.
     */
    public final int flags;
    /**
     * The parameter order is controller, flags, index, which differs from the field order, so
     * swapping the two ints would select a different screen.
     */
    public ComposeDispatch(NavHostController target, int flags, int index) {
        this.index = index;
        this.target = target;
        this.flags = flags;
    }
    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        int rep = this.index;
        // The cast fails with ClassCastException if the runtime passes anything other than a
        // Composer.
        Composer composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        // Re-runs the screen selected by index with the caller's updated flags
        switch(rep) {
            case 0: {
                // Bit 0 is set before updateChangedFlags, so stored flags 0 become 1 and stored
                // flags 1 stay 1. The Compose runtime then derives the value passed to the screen;
                // every later branch repeats this computation.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.PanelScreensKt.PanelNavHost(this.target, composer, updatedFlags);
                break;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.shop.ui.AddressScreens.showAddressBook(this.target, composer, updatedFlags);
                break;
            }
            case 2: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.shop.ui.LiveScreens.LivesScreen(this.target, composer, updatedFlags);
                break;
            }
            case 3: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.shop.ui.WalletScreens.NotificationsScreen(this.target, composer, updatedFlags);
                break;
            }
            case 4: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.shop.ui.WalletScreens.HelpScreen(this.target, composer, updatedFlags);
                break;
            }
            case 5: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.shop.ui.WalletScreens.BankCardsScreen(this.target, composer, updatedFlags);
                break;
            }
            // This case has the same target as case 5, so indices 5 and 6 both render
            // BankCardsScreen.
            case 6: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.shop.ui.WalletScreens.BankCardsScreen(this.target, composer, updatedFlags);
                break;
            }
            case 7: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui.ChatScreenKt.runOnResume(this.target, composer, updatedFlags);
                break;
            }
            case 8: {
                int updatedFlags;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui.AccountScreen.ProfileScreen(this.target, composer, updatedFlags);
                break;
            }
            // This case has the same target as case 8, so indices 8 and 9 both reach
            // ProfileScreen.
            case 9: {
                int updatedFlags;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui.AccountScreen.ProfileScreen(this.target, composer, updatedFlags);
                break;
            }
            case 10: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui.DisputeComposables.ProductListScreen(this.target, composer, updatedFlags);
                break;
            }
            case 11: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui.DisputeComposables.WithdrawScreen(this.target, composer, updatedFlags);
                break;
            }
            case 12: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui.DisputeComposables.TransactionsScreen(this.target, composer, updatedFlags);
                break;
            }
            case 13: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui.DisputeComposables.WalletScreen(this.target, composer, updatedFlags);
                break;
            }
            case 14: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui2.AppUtilities.NavigationScreen(this.target, composer, updatedFlags);
                break;
            }
            case 15: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ui.SellerDashboardContent.SellerDashboardScreen(this.target, composer, updatedFlags);
                break;
            }
            case 16: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui.DisputeComposables.SellerDisputesScreen(this.target, composer, updatedFlags);
                break;
            }
            case 17: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.seller.live.LiveScreens.SellerLivesScreen(this.target, composer, updatedFlags);
                break;
            }
            case 18: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.seller.ui.SellerApplicationScreens.applicationFlowRoute(this.target, composer, updatedFlags);
                break;
            }
            case 19: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.seller.ui.SellerApplicationScreens.applicationEntryRoute(this.target, composer, updatedFlags);
                break;
            }
            case 20: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.ui.util.ComposeUtils.ProductsScreen(this.target, composer, updatedFlags);
                break;
            }
            case 21: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                seller.SellerScreensKt.SellerScreen(this.target, composer, updatedFlags);
                break;
            }
            case 22: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.ui.util.ComposeUtils.NavigationHost(this.target, composer, updatedFlags);
                break;
            }
            // Index 23 and the default branch both call into WalletScreensKt but use different
            // functions: WalletScreen here, and SellerWalletScreen for every remaining index.
            case 23: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.seller2.WalletScreensKt.WalletScreen(this.target, composer, updatedFlags);
                break;
            }
            // This branch catches index 24 and any value outside 0 to 23, and it needs no break
            // because it is the last branch.
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.seller2.WalletScreensKt.SellerWalletScreen(this.target, composer, updatedFlags);
            }
        }
        // Every branch ends here, so the callback always returns Unit whichever screen ran.
        return Unit.INSTANCE;
    }
}
