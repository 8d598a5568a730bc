/*
 * Acts as a click handler that performs one fixed navigation step on a NavController, chosen by an
 * integer index given at construction. Most cases push a route, some pop the back stack first and
 * navigate only if nothing was popped, and others delegate to helpers in ChatComposablesKt or
 * AppScreensKt. Several indexes share identical behaviour: 8–10 and 23–25 go to "orders", 15–17 to
 * "lives", 19–20 to "profile" and 26–28 to navigateHome.
 */
package app.actions;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.dispute.ui.AppScreensKt;
import app.dispute.ui.ChatComposablesKt;
import app.deeplink.DeepLinkParser;
import session.UserRole;
import app.ui.auth.NavigationActions;

import kotlin.Unit;

public final class NavigationClickLambda implements Function0 {
   /**
    * Index of the navigation action; values outside 0 to 28, including negatives, fall to the
    * default "profile/saved" route.
    */
   public final int size;
   /**
    * Controller that every case navigates or pops on.
    */
   public final NavController type;

   public NavigationClickLambda(NavController type, int size) {
      this.size = size;
      this.type = type;
   }

   @Override
   public final Object invoke() {
      switch(this.size) {
      case 0:
         // Pushes a new "notifications" entry each time, with no check for one already on the
         // stack.
         this.type.navigate("notifications");
         return Unit.INSTANCE;
      case 1: {
         // Hands the SHOPPING role to AppScreensKt, which decides the destination for that role.
         UserRole role = UserRole.SHOPPING;
         AppScreensKt.initRoleDestination(this.type, role);
         return Unit.INSTANCE;
      }
      case 2: {
         NavController controller = this.type;
         // Cases 2 and 3 navigate only when popBackStack() returns false.
         if (!controller.popBackStack()) {
            controller.navigate("home");
         }
         return Unit.INSTANCE;
      }
      case 3: {
         NavController controller = this.type;
         if (!controller.popBackStack()) {
            controller.navigate("admin");
         }
         return Unit.INSTANCE;
      }
      case 4: {
         NavController controller = this.type;
         // Navigates only when there is no home entry to pop back to.
         if (!controller.popBackStack("home", false)) {
            // The NavigationActions instance is passed as the options lambda for this navigate
            // call.
            controller.navigate("home", (Function1) new NavigationActions(5));
         }
         return Unit.INSTANCE;
      }
      case 5:
         // Pops one entry; the boolean result is ignored, so nothing happens on an empty stack.
         this.type.popBackStack();
         return Unit.INSTANCE;
      case 6:
         // Delegates to navigateIfEmpty, which decides from the controller whether to go to
         // "profile".
         ChatComposablesKt.navigateIfEmpty(this.type, "profile");
         return Unit.INSTANCE;
      case 7:
         this.type.navigate("profile/cards");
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
         this.type.navigate("notifications");
         return Unit.INSTANCE;
      case 12:
         this.type.navigate("direct");
         return Unit.INSTANCE;
      case 13: {
         // The route string is built by DeepLinkParser from "home" instead of being used
         // literally.
         String route = DeepLinkParser.buildRoute("home");
         this.type.navigate(route);
         return Unit.INSTANCE;
      }
      case 14:
         this.type.navigate("wallet");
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
         this.type.navigate("search");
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
         this.type.navigate("orders");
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
         // Cases 26, 27 and 28 all delegate to the same navigateHome helper.
         ChatComposablesKt.navigateHome(this.type);
         return Unit.INSTANCE;
      case 27:
         ChatComposablesKt.navigateHome(this.type);
         return Unit.INSTANCE;
      case 28:
         ChatComposablesKt.navigateHome(this.type);
         return Unit.INSTANCE;
      default:
         // Reached for index 29 and above, and for any negative index.
         this.type.navigate("profile/saved");
         return Unit.INSTANCE;
      }
   }
}
