package app.actions;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import app.dispute.ui.AppScreensKt;
import app.dispute.ui.ChatComposablesKt;
import app.deeplink.DeepLinkParser;
import session.UserRole;
import app.ui.auth.NavigationActions;

import kotlin.Unit;

/**
 * Click callback whose size field picks one navigation action on the stored controller.
 */
public final class NavigationClickLambda implements Function0 {
   public final int size;
   public final NavController type;

   public NavigationClickLambda(NavController type, int size) {
      this.size = size;
      this.type = type;
   }

   @Override
   public final Object invoke() {
      switch(this.size) {
      case 0:
         NavController.navigate$default(this.type, "notifications", null, 6);
         return Unit.INSTANCE;
      case 1: {
         UserRole role = UserRole.SHOPPING;
         AppScreensKt.initRoleDestination(this.type, role);
         return Unit.INSTANCE;
      }
      case 2: {
         NavController controller = this.type;
         // Cases 2 and 3 navigate only when isLoggedIn() returns false.
         if (!controller.isLoggedIn()) {
            NavController.navigate$default(controller, "home", null, 6);
         }
         return Unit.INSTANCE;
      }
      case 3: {
         NavController controller = this.type;
         if (!controller.isLoggedIn()) {
            NavController.navigate$default(controller, "admin", null, 6);
         }
         return Unit.INSTANCE;
      }
      case 4: {
         NavController controller = this.type;
         // Navigates only when hasDestination reports no home entry.
         if (!NavController.hasDestination$default(controller, "home", false)) {
            controller.navigate("home", new NavigationActions(5));
         }
         return Unit.INSTANCE;
      }
      case 5:
         // The result is discarded, so this case does no navigation.
         this.type.isLoggedIn();
         return Unit.INSTANCE;
      case 6:
         // Many values share a target: profile (6, 19, 20), orders (8 to 10, 23 to 25), lives (15
         // to 17). Values 26 to 28 all use navigateHome.
         ChatComposablesKt.navigateIfEmpty(this.type, "profile");
         return Unit.INSTANCE;
      case 7:
         NavController.navigate$default(this.type, "profile/cards", null, 6);
         return Unit.INSTANCE;
      case 8:
         ChatComposablesKt.navigateIfEmpty(this.type, "orders");
         return Unit.INSTANCE;
      case 9:
         ChatComposablesKt.navigateIfEmpty(this.type, "orders");
         return Unit.INSTANCE;
      case 10:
         ChatComposablesKt.navigateIfEmpty(this.type, "orders");
         return Unit.INSTANCE;
      case 11:
         NavController.navigate$default(this.type, "notifications", null, 6);
         return Unit.INSTANCE;
      case 12:
         NavController.navigate$default(this.type, "direct", null, 6);
         return Unit.INSTANCE;
      case 13: {
         // The home route comes from DeepLinkParser instead of a literal.
         String route = DeepLinkParser.buildRoute("home");
         NavController.navigate$default(this.type, route, null, 6);
         return Unit.INSTANCE;
      }
      case 14:
         NavController.navigate$default(this.type, "wallet", null, 6);
         return Unit.INSTANCE;
      case 15:
         ChatComposablesKt.navigateIfEmpty(this.type, "lives");
         return Unit.INSTANCE;
      case 16:
         ChatComposablesKt.navigateIfEmpty(this.type, "lives");
         return Unit.INSTANCE;
      case 17:
         ChatComposablesKt.navigateIfEmpty(this.type, "lives");
         return Unit.INSTANCE;
      case 18:
         NavController.navigate$default(this.type, "search", null, 6);
         return Unit.INSTANCE;
      case 19:
         ChatComposablesKt.navigateIfEmpty(this.type, "profile");
         return Unit.INSTANCE;
      case 20:
         ChatComposablesKt.navigateIfEmpty(this.type, "profile");
         return Unit.INSTANCE;
      case 21:
         ChatComposablesKt.navigateIfEmpty(this.type, "home");
         return Unit.INSTANCE;
      case 22:
         NavController.navigate$default(this.type, "orders", null, 6);
         return Unit.INSTANCE;
      case 23:
         ChatComposablesKt.navigateIfEmpty(this.type, "orders");
         return Unit.INSTANCE;
      case 24:
         ChatComposablesKt.navigateIfEmpty(this.type, "orders");
         return Unit.INSTANCE;
      case 25:
         ChatComposablesKt.navigateIfEmpty(this.type, "orders");
         return Unit.INSTANCE;
      case 26:
         ChatComposablesKt.navigateHome(this.type);
         return Unit.INSTANCE;
      case 27:
         ChatComposablesKt.navigateHome(this.type);
         return Unit.INSTANCE;
      case 28:
         ChatComposablesKt.navigateHome(this.type);
         return Unit.INSTANCE;
      // Any value from 29 up, and any negative value, opens profile/saved.
      default:
         NavController.navigate$default(this.type, "profile/saved", null, 6);
         return Unit.INSTANCE;
      }
   }
}
