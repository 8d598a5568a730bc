/*
 * Holds a NavController, a route string and stored change flags, and on invoke calls one of many
 * screen composables chosen by variant. Each case forwards the stored controller and route
 * together with the caller's composer, and passes the flags after updateChangedFlags with the
 * lowest bit forced on. The callee signatures differ: cases 0, 15, 16, 18 and the default take
 * controller, route, composer, flags, while the rest take flags, controller, composer, route. The
 * two constructors set the same four fields and differ only in the order of their first two
 * parameters.
 */
package app.actions;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.delivery.OrderDetailUiKt;
import app.dispute.ui.AccountScreen;
import app.dispute.ui.AppScreensKt;
import app.dispute.ui.ChatScreenKt;
import app.dispute.ui.DisputeComposables;
import app.dispute.ui2.AppUtilities;
import app.dispute.ui2.DisputeUi;
import app.dispute.ui2.UiUtils;
import app.seller.live.AuctionScreens;
import app.seller.live.LiveSetupScreens;
import app.shop.ui.OrderPages;
import app.shop.ui.TopupScreens;

import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {
   /**
    * Selects the screen; 22 and above, or any negative value, reach the default LiveSellerScreen
    * branch.
    */
   public final int variant;
   /**
    * Route string passed unchanged to whichever screen composable is chosen.
    */
   public final String route;
   /**
    * Flags handed in at construction; each call ORs in bit 0 before normalizing, so 6 becomes 7
    * and 7 stays 7.
    */
   public final int size;
   /**
    * Navigation controller forwarded to the chosen screen.
    */
   public final NavController type;

   public ScreenContentLambda(NavController type, String route, int size, int variant) {
      this.variant = variant;
      this.type = type;
      this.route = route;
      this.size = size;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Composer composer = (Composer)composerArg;
      // A null changed argument would throw on the intValue calls below, since the cast does not
      // reject null.
      Integer changed = (Integer)changedArg;
      switch(variant) {
      case 0:
         changed.intValue();
         // Passes arguments in controller, route, composer, flags order, unlike most cases below.
         NavigationSectionsKt.NavigationBar(this.type, this.route, composer, RecomposeScopeImplKt.updateChangedFlags(this.size | 1));
         return Unit.INSTANCE;
      case 1:
         changed.intValue();
         DisputeComposables.DisputeScreen(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 2:
         changed.intValue();
         OrderPages.DisputeDetailScreen(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 3:
         changed.intValue();
         AccountScreen.LiveDetailScreen(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 4:
         changed.intValue();
         OrderPages.OrderDetailScreen(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 5:
         changed.intValue();
         DisputeComposables.ProductDetailScreen(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 6:
         changed.intValue();
         AccountScreen.IdentityVerificationScreen(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 7:
         changed.intValue();
         OrderPages.ReportProblemScreen(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 8:
         changed.intValue();
         ChatScreenKt.ChatScreen(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 9: {
         changed.intValue();
         // Cases 9 and 10 build the same arguments and call the same SearchResults composable.
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.size | 1);
         String route = this.route;
         AccountScreen.SearchResults(flags, this.type, composer, route);
         return Unit.INSTANCE;
      }
      case 10: {
         changed.intValue();
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.size | 1);
         String route = this.route;
         AccountScreen.SearchResults(flags, this.type, composer, route);
         return Unit.INSTANCE;
      }
      case 11:
         changed.intValue();
         AppScreensKt.StoreDetailRoute(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 12:
         changed.intValue();
         TopupScreens.walletTopup(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 13:
         changed.intValue();
         TopupScreens.paymentResult(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 14:
         changed.intValue();
         DisputeUi.renderDisputeRoute(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 15:
         changed.intValue();
         // Cases 15 and 16 both route to LiveProductRoute with identical arguments.
         LiveSetupScreens.LiveProductRoute(this.type, this.route, composer, RecomposeScopeImplKt.updateChangedFlags(this.size | 1));
         return Unit.INSTANCE;
      case 16:
         changed.intValue();
         LiveSetupScreens.LiveProductRoute(this.type, this.route, composer, RecomposeScopeImplKt.updateChangedFlags(this.size | 1));
         return Unit.INSTANCE;
      case 17:
         changed.intValue();
         AuctionScreens.SearchScreen(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 18:
         changed.intValue();
         // Uses the controller-first argument order, as cases 0, 15, 16 and the default do.
         OrderDetailUiKt.showOrderScreen(this.type, this.route, composer, RecomposeScopeImplKt.updateChangedFlags(this.size | 1));
         return Unit.INSTANCE;
      case 19:
         changed.intValue();
         DisputeUi.renderOrderSelection(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 20:
         changed.intValue();
         // Cases 20 and 21 both render productScreen with identical arguments.
         UiUtils.productScreen(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      case 21:
         changed.intValue();
         UiUtils.productScreen(RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.type, composer, this.route);
         return Unit.INSTANCE;
      default:
         changed.intValue();
         AppUtilities.LiveSellerScreen(this.type, this.route, composer, RecomposeScopeImplKt.updateChangedFlags(this.size | 1));
         return Unit.INSTANCE;
      }
   }

   /**
    * Assigns the same four fields as the first constructor; only the order of the route and
    * controller parameters differs.
    */
   public ScreenContentLambda(String route, NavController type, int size, int variant) {
      this.variant = variant;
      this.route = route;
      this.type = type;
      this.size = size;
   }
}
