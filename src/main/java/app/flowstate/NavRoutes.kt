/*
 * Routes every navigation action of the app through one function object whose behaviour is fixed
 * by the index given at construction. Index 0 registers each route, its declared arguments and its
 * screen content on a NavGraphBuilder. Two indices configure NavOptionsBuilder instances, and most
 * others cast their argument to a String id or handle and navigate to a route built by
 * DeepLinkParser. Index 11 reacts to socket messages, and seenNotifKeys, a set shared with other
 * code, keeps each notification from being shown twice. Index 24 resolves a deep-link path and
 * returns to an existing back-stack entry before it navigates anew.
 */
package app.flowstate

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.dispute.ui.appScreen
import app.dispute.ui.setBadgeState
import app.shop.ui.DefaultLambdaHolder
import app.shop.ui.fetchProfile
import app.main.GuardedRouteContent
import app.shop.ui.NavComposableContent
import app.shop.ui.NavigationLambda
import app.main.seenNotifKeys
import app.deeplink.DeepLinkParser
import app.ui.auth.NavigationActions
import app.api.ApiClientProvider
import app.actions.SwitchAction
import app.dispute.NavRouteContent
import app.ui.components.NoticeLevel
import app.ui.components.SnackbarQueue
import app.ui.ContentSlot
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.StoreSummary
import shop.besarfeh.core.network.model.WsServerMsg
import shop.besarfeh.core.network.model.NotificationMsg

// Navigation callbacks of the app's nav host, picked by [index]. Index 0 builds the
// navigation graph; the others navigate, configure nav options or show notifications.
class NavRoutes(
  private val navController: NavController,
  private val index: Int,
) : (Any?) -> Unit {
  /**
   * Each branch casts p1 to the type it expects, so passing the wrong type for the index throws
   * ClassCastException. An index outside 0 to 28 reaches the else branch.
   */
  override fun invoke(p1: Any?) {
    val navController = this.navController
    when (index) {
      0 -> {
        val builder = p1 as NavGraphBuilder
        // The login route takes next only as an optional query argument, so plain "login" still
        // matches it.
        builder.composable(
          "login?next={next}",
          arguments = listOf(navArgument("next", NavConfigLambda(28))),
        ) { entry -> NavRouteContent(navController, 2, entry) }
        // Phone is a path segment and the other four are query arguments, each configured by its
        // own callback object. A verify link without phone will not match this route.
        builder.composable(
          "login/verify/{phone}?len={len}&resend={resend}&dev={dev}&next={next}",
          arguments =
            listOf(
              navArgument("phone", NavConfigLambda(29)),
              navArgument("len", NavigationActions(0)),
              navArgument("resend", NavigationActions(1)),
              navArgument("dev", NavigationActions(2)),
              navArgument("next", NavigationActions(3)),
            ),
        ) { entry -> NavRouteContent(navController, 3, entry) }
        ContentSlot.content = DefaultLambdaHolder.content
        builder.appScreen(navController, "home") { entry -> NavComposableContent(navController, 10, entry) }
        builder.appScreen(navController, "search") { entry -> NavComposableContent(navController, 15, entry) }
        builder.appScreen(navController, "lives") { entry -> NavComposableContent(navController, 16, entry) }
        builder.appScreen(
          navController,
          "lives/{id}",
          listOf(navArgument("id", NavigationActions(8))),
        ) { entry -> NavComposableContent(navController, 17, entry) }
        builder.appScreen(
          navController,
          "lives/{id}/room",
          listOf(navArgument("id", NavigationActions(8))),
          fullScreen = true,
        ) { entry -> NavComposableContent(navController, 18, entry) }
        builder.appScreen(
          navController,
          "stores/{handle}",
          listOf(navArgument("handle", NavigationActions(8))),
        ) { entry -> NavComposableContent(navController, 19, entry) }
        builder.appScreen(
          navController,
          "products/{id}",
          listOf(navArgument("id", NavigationActions(8))),
        ) { entry -> NavComposableContent(navController, 20, entry) }
        builder.appScreen(navController, "wallet", requiresAuth = true) { entry ->
          NavComposableContent(navController, 21, entry)
        }
        builder.appScreen(
          navController,
          "wallet/topup?return={return}",
          listOf(navArgument("return", NavigationActions(7))),
          true,
        ) { entry -> NavComposableContent(navController, 22, entry) }
        // This content is held in a local so that GuardedRouteContent can receive it along with
        // the entry. The route is registered with plain composable rather than appScreen.
        val topupReturnContent: @Composable (NavBackStackEntry) -> Unit = { entry ->
          NavComposableContent(navController, 0, entry)
        }
        builder.composable(
          "wallet/topup/return?intent={intent}",
          arguments = listOf(navArgument("intent", NavigationActions(7))),
        ) { entry -> GuardedRouteContent(true, navController, true, topupReturnContent, entry) }
        builder.appScreen(navController, "wallet/withdraw", requiresAuth = true) { entry ->
          NavComposableContent(navController, 1, entry)
        }
        builder.appScreen(navController, "wallet/tx", requiresAuth = true) { entry ->
          NavComposableContent(navController, 2, entry)
        }
        builder.appScreen(navController, "orders", requiresAuth = true) { entry ->
          NavComposableContent(navController, 3, entry)
        }
        builder.appScreen(
          navController,
          "orders/{id}",
          listOf(navArgument("id", NavigationActions(8))),
          true,
        ) { entry -> NavComposableContent(navController, 4, entry) }
        builder.appScreen(
          navController,
          "orders/{id}/report",
          listOf(navArgument("id", NavigationActions(8))),
          true,
        ) { entry -> NavComposableContent(navController, 5, entry) }
        builder.appScreen(
          navController,
          "disputes/{id}",
          listOf(navArgument("id", NavigationActions(8))),
          true,
        ) { entry -> NavComposableContent(navController, 6, entry) }
        builder.appScreen(navController, "profile", requiresAuth = true) { entry ->
          NavComposableContent(navController, 7, entry)
        }
        builder.appScreen(
          navController,
          "profile/edit?next={next}",
          listOf(navArgument("next", NavigationActions(7))),
          true,
        ) { entry -> NavComposableContent(navController, 8, entry) }
        builder.appScreen(navController, "profile/saved", requiresAuth = true) { entry ->
          NavComposableContent(navController, 9, entry)
        }
        builder.appScreen(navController, "profile/cards", requiresAuth = true) { entry ->
          NavComposableContent(navController, 11, entry)
        }
        builder.appScreen(navController, "profile/addresses", requiresAuth = true) { entry ->
          NavComposableContent(navController, 12, entry)
        }
        builder.appScreen(navController, "notifications", requiresAuth = true) { entry ->
          NavComposableContent(navController, 13, entry)
        }
        builder.appScreen(navController, "help") { entry -> NavComposableContent(navController, 14, entry) }
        // These direct, seller and admin routes declare no argument list, so Navigation gives path
        // arguments such as {id} its default String type.
        builder.composable("direct") { entry -> NavRouteContent(navController, 4, entry) }
        builder.composable("direct/{id}") { entry -> NavRouteContent(navController, 5, entry) }
        builder.composable("seller/direct") { entry -> NavRouteContent(navController, 6, entry) }
        builder.composable("seller/direct/{id}") { entry -> NavRouteContent(navController, 7, entry) }
        builder.composable("seller") { entry -> NavRouteContent(navController, 18, entry) }
        builder.composable("seller/onboarding") { entry -> NavRouteContent(navController, 19, entry) }
        builder.composable("seller/storefront") { entry -> NavRouteContent(navController, 20, entry) }
        builder.composable("seller/products") { entry -> NavRouteContent(navController, 21, entry) }
        builder.composable("seller/products/new") { entry -> NavRouteContent(navController, 22, entry) }
        builder.composable("seller/products/{id}") { entry -> NavRouteContent(navController, 23, entry) }
        builder.composable("seller/lives") { entry -> NavRouteContent(navController, 24, entry) }
        builder.composable("seller/lives/new") { entry -> NavRouteContent(navController, 25, entry) }
        builder.composable("seller/lives/{id}/edit") { entry -> NavRouteContent(navController, 26, entry) }
        builder.composable("seller/lives/{id}/studio") { entry -> NavRouteContent(navController, 8, entry) }
        builder.composable("seller/lives/{id}/results") { entry -> NavRouteContent(navController, 9, entry) }
        // liveId is an optional query argument, so "seller/orders" with no filter also matches
        // this route.
        builder.composable("seller/orders?liveId={liveId}", arguments = listOf(navArgument("liveId", NavigationActions(7)))) { entry -> NavRouteContent(navController, 10, entry) }
        builder.composable("seller/orders/{id}") { entry -> NavRouteContent(navController, 11, entry) }
        builder.composable("seller/disputes") { entry -> NavRouteContent(navController, 12, entry) }
        builder.composable("seller/disputes/{id}") { entry -> NavRouteContent(navController, 13, entry) }
        builder.composable("seller/wallet") { entry -> NavRouteContent(navController, 14, entry) }
        builder.composable("seller/wallet/payout") { entry -> NavRouteContent(navController, 15, entry) }
        builder.composable("seller/analytics") { entry -> NavRouteContent(navController, 16, entry) }
        builder.composable("seller/settings") { entry -> NavRouteContent(navController, 17, entry) }
        builder.composable("admin") { entry -> NavRouteContent(navController, 0, entry) }
        // Unlike the other admin and seller routes, this one declares its id argument, configured
        // by NavConfigLambda(23).
        builder.composable(
          "admin/disputes/{id}",
          arguments = listOf(navArgument("id", NavConfigLambda(23))),
        ) { entry -> NavRouteContent(navController, 1, entry) }
      }
      // The options pop back to the graph's start destination, with the remaining popUpTo settings
      // supplied by NavConfigLambda(10). launchSingleTop keeps a second copy of the target off the
      // top of the stack.
      1 -> {
        val options = p1 as NavOptionsBuilder
        options.popUpTo(navController.graph.startDestinationId, NavConfigLambda(10))
        options.launchSingleTop = true
      }
      // Indices 2, 4, 9, 13, 17, 20 and 22 all open a user route from a handle. Products use 3, 8,
      // 19, 23 and 28, lives use 6, 10 and 21, and orders use 15 and 27.
      2 -> {
        val handle = p1 as String
        navController.navigate(DeepLinkParser.userRoute(handle))
      }
      3 -> {
        val id = p1 as String
        navController.navigate(DeepLinkParser.productRoute(id))
      }
      4 -> {
        val handle = p1 as String
        navController.navigate(DeepLinkParser.userRoute(handle))
      }
      5 -> {
        val id = p1 as String
        navController.navigate(DeepLinkParser.disputeRoute(id))
      }
      6 -> {
        val room = p1 as String
        navController.navigate(DeepLinkParser.liveRoute(room))
      }
      7 -> {
        val s = p1 as String
        // This index only updates badge state for the given id and does not navigate.
        navController.setBadgeState(id = s)
      }
      8 -> {
        val id = p1 as String
        navController.navigate(DeepLinkParser.productRoute(id))
      }
      9 -> {
        val handle = p1 as String
        navController.navigate(DeepLinkParser.userRoute(handle))
      }
      10 -> {
        val id = p1 as String
        navController.navigate(DeepLinkParser.liveRoute(id))
      }
      11 -> {
        // Messages that are not NotificationMsg are ignored entirely.
        val m = p1 as WsServerMsg
        if (m is NotificationMsg) {
          // The profile refresh is launched without being awaited, so the snackbar below is not
          // delayed by it. Because it runs before the duplicate check, it also runs for
          // notifications already seen.
          ApiClientProvider.scope.launch { fetchProfile() }
          val n = m.notification
          // Show each notification only once; the id set is reset when it grows past 200.
          if (seenNotifKeys.add(n.id)) {
            // The clear runs after the add, so it also drops the id just added. For example, the
            // 201st distinct id brings the size to 201, the set is emptied, and a repeat of that
            // id would be shown again.
            if (seenNotifKeys.size > 200) {
              seenNotifKeys.clear()
            }
            // A title "Paid" with body "Order 5" gives "Paid — Order 5". An empty body gives just
            // "Paid".
            val text =
              if (n.body.length > 0) {
                "${n.title} — ${n.body}"
              } else {
                n.title
              }
            if (n.link != null) {
              // Link notifications navigate on tap.
              val action = SwitchAction(22, navController, n)
              // SwitchAction receives the controller and the whole notification, so the tap
              // handler has access to n.link.
              SnackbarQueue.enqueue(4000L, action, NoticeLevel.Info, text, "مشاهده")
            } else {
              // Notifications without a link get a plain info snackbar with no action.
              SnackbarQueue.showInfo(text)
            }
          }
        }
      }
      12 -> {
        val id = p1 as String
        // Unlike indices 5 and 26, this builds the route by direct concatenation, so the id is
        // inserted unchanged. For example, "abc" gives "disputes/abc".
        navController.navigate("disputes/" + id)
      }
      13 -> {
        val handle = p1 as String
        navController.navigate(DeepLinkParser.userRoute(handle))
      }
      14 -> {
        // This is the only branch that accepts null. Null opens the "direct" list, and any id
        // opens its conversation route.
        val it = p1 as String?
        val route =
          if (it != null) {
            DeepLinkParser.conversationRoute(it)
          } else {
            "direct"
          }
        navController.navigate(route)
      }
      15 -> {
        val id = p1 as String
        navController.navigate(DeepLinkParser.orderRoute(id))
      }
      16 -> {
        // A store summary is reduced to its handle and opened like any other user route.
        val summary = p1 as StoreSummary
        navController.navigate(DeepLinkParser.userRoute(summary.handle))
      }
      17 -> {
        val handle = p1 as String
        navController.navigate(DeepLinkParser.userRoute(handle))
      }
      18 -> {
        val options = p1 as NavOptionsBuilder
        // This branch matches index 1 except that the popUpTo settings come from
        // NavigationActions(17).
        options.popUpTo(navController.graph.startDestinationId, NavigationActions(17))
        options.launchSingleTop = true
      }
      19 -> {
        val id = p1 as String
        navController.navigate(DeepLinkParser.productRoute(id))
      }
      20 -> {
        val handle = p1 as String
        navController.navigate(DeepLinkParser.userRoute(handle))
      }
      21 -> {
        val id = p1 as String
        navController.navigate(DeepLinkParser.liveRoute(id))
      }
      22 -> {
        val handle = p1 as String
        navController.navigate(DeepLinkParser.userRoute(handle))
      }
      23 -> {
        val id = p1 as String
        navController.navigate(DeepLinkParser.productRoute(id))
      }
      24 -> {
        val path = p1 as String
        // A path that parse returns null for falls back to the wallet screen.
        val route = DeepLinkParser.parse(path) ?: "wallet"
        // Pop back to an existing destination of the same route pattern, else navigate.
        val pattern = Pattern.compile("lives/[^/]+/room").matcher(route)
        // matches() requires the whole route to fit, and [^/] cannot cross a slash. So
        // "lives/42/room" matches only the first pattern, and "orders/7/report" matches none and
        // yields null. "wallet" is picked only for the exact string, which includes the fallback
        // above.
        val pattern2 =
          if (pattern.matches()) {
            "lives/{id}/room"
          } else {
            val matcher2 = Pattern.compile("lives/[^/]+").matcher(route)
            if (matcher2.matches()) {
              "lives/{id}"
            } else {
              val matcher3 = Pattern.compile("orders/[^/]+").matcher(route)
              if (matcher3.matches()) {
                "orders/{id}"
              } else {
                val matcher4 = Pattern.compile("direct/[^/]+").matcher(route)
                if (matcher4.matches()) {
                  "direct/{id}"
                } else if (route == "wallet") {
                  "wallet"
                } else {
                  null
                }
              }
            }
          }
        // popBackStack with inclusive false leaves the matched entry on top and returns false when
        // no entry has that route pattern. Only then, or when no pattern applied, is the route
        // navigated to with options from NavigationActions(29).
        if (pattern2 == null || !navController.popBackStack(pattern2, false)) {
          navController.navigate(route, NavigationActions(29))
        }
      }
      25 -> {
        var suffix: String
        // Null gives plain "wallet/topup". Otherwise Uri.encode escapes the value so it stays one
        // query value, for example "orders/5" becomes "?return=orders%2F5".
        val ret = p1 as String?
        if (ret == null) {
          suffix = ""
        } else {
          suffix = "?return=" + Uri.encode(ret)
        }
        navController.navigate("wallet/topup$suffix", NavigationLambda(2))
      }
      26 -> {
        val id = p1 as String
        navController.navigate(DeepLinkParser.disputeRoute(id))
      }
      27 -> {
        val id = p1 as String
        navController.navigate(DeepLinkParser.orderRoute(id))
      }
      28 -> {
        val pid = p1 as String
        navController.navigate(DeepLinkParser.productRoute(pid))
      }
      else -> {
        // Any index not listed above treats its argument as a complete route string and navigates
        // to it unchanged.
        val route = p1 as String
        navController.navigate(route)
      }
    }
  }
}
