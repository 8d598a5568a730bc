/*
 * Routes a fixed integer id to one screen of the app's navigation graph and renders it inside
 * whatever composition calls it. The class is itself a four-argument function: invoke wraps the
 * routing step in a composable lambda and runs it with the Composer and changed-flags Int it
 * receives as its third and fourth arguments. The first argument is always checked as an
 * AnimatedContentScope, and for ids 0 to 26 the second is a NavBackStackEntry. Ids 0, 1 and 4 to
 * 26 hand their screen to AccountScreen.RequireAuth as a content lambda, while 2 and 3 compose
 * login and verification directly.
 */
package app.dispute

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dispute.ui.AccountScreen
import app.dispute.ui.DisputeComposables
import app.ui.components.*

/**
 * Content of the navigation destinations, chosen by [routeId]; any other id
 * renders the duration text shown inside an AnimatedContent.
 */
class NavRouteContent(
    @JvmField val navController: Any,
    @JvmField val routeId: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    // The host calls this with a scope, an entry or value, a Composer and the changed flags; p3
    // and p4 must be a Composer and an Int, otherwise the casts throw ClassCastException before
    // anything is composed.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The lambda closes over all four arguments, so route receives them exactly as invoke got
        // them.
        val content: @Composable () -> Unit = { route(p1, p2, p3, p4) }
        // The unchecked cast relies on a @Composable () -> Unit lambda accepting a Composer and an
        // Int when invoked; this call is what places route inside the caller's composition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p3 as Composer, p4 as Int)
        // The function type requires a result, so Unit is returned for every route.
        return Unit
    }

    // Every branch casts p1 and p2 before touching any screen, so an argument of the wrong type
    // fails fast with ClassCastException; each branch returns early, leaving the code after the
    // when for ids without a branch.
    @Composable
    private fun route(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // routeId is set once in the constructor, so an instance always renders the same
        // destination; for example an instance built with 12 always shows SellerDisputesScreen.
        when (routeId) {
            0 -> {
                // The bare cast only checks the scope type; the scope is not used afterwards in
                // any branch.
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int

                // RequireAuth receives the screen as a lambda, so AdminConsoleScreen is composed
                // only if and when RequireAuth invokes that content.
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { AdminConsoleScreen(navController = navController as NavController) }
                )
                return Unit
            }
            1 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int

                // A missing argument bundle and a missing "id" key both turn into an empty string,
                // so AdminDisputeScreen always receives a non-null id; a route opened without an
                // id passes "".
                val id = it.arguments?.getString("id")
                    .orEmpty()
                // Route 1 wraps its screen in RequireAuth like route 0, but passes the extracted
                // id rather than the entry.
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { AdminDisputeScreen(
                        navController = navController as NavController,
                        disputeId = id
                    ) }
                )
                return Unit
            }
            // Login is composed directly, not through RequireAuth.
            2 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int

                // next stays null when the key is absent and is forwarded unchanged.
                val target = p2.arguments?.getString("next")
                AccountScreen.LoginScreen(
                    navController = navController as NavController,
                    next = target
                )
                return Unit
            }
            3 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int

                // Each read here uses arguments!!, so this route requires a back-stack entry with
                // an argument bundle and throws NullPointerException without one; inside the
                // bundle a missing phone becomes "".
                val phone = p2.arguments!!.getString("phone")
                    .orEmpty()
                // getInt falls back to its default when the key is absent, so a bare route gives a
                // code length of 6 and a resend wait of 0 seconds.
                val length = p2.arguments!!.getInt("len", 6)
                val resend = p2.arguments!!.getInt("resend", 0)
                // dev and next are nullable strings and are forwarded as null when missing.
                val dev = p2.arguments!!.getString("dev")
                val next = p2.arguments!!.getString("next")
                // Like login, verification is composed directly rather than through RequireAuth.
                AccountScreen.VerificationScreen(
                    navController = navController as NavController,
                    phoneNumber = phone,
                    codeLength = length,
                    resendInSeconds = resend,
                    devOtp = dev,
                    next = next
                )
                return Unit
            }
            4 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                // From here on every branch wraps its screen in RequireAuth with the same entry
                // and controller; the branches differ only in the screen and in whether the entry
                // is forwarded.
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { app.messaging.DirectInboxScreen(navController = navController as NavController) }
                )
                return Unit
            }
            5 -> {
                p1 as AnimatedContentScope
                val e = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int

                // The whole entry e is handed to DirectChatScreen, so the chat screen reads its
                // own route arguments instead of this class extracting them.
                AccountScreen.RequireAuth(
                    entry = e,
                    navController = navController as NavController,
                    content = {
                        app.messaging.DirectChatScreen(
                            navController = navController as NavController,
                            entry = e
                        )
                    }
                )
                return Unit
            }
            6 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { app.messaging.SellerDirectInboxScreen(navController = navController as NavController) }
                )
                return Unit
            }
            7 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                // Routes 7, 8, 9 and 11 likewise forward the entry, so each of those screens
                // parses its own arguments.
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { app.messaging.SellerDirectChatScreen(
                        navController = navController as NavController,
                        entry = it
                    ) }
                )
                return Unit
            }
            8 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { app.seller.live.LiveStudioRoute(
                        navController = navController as NavController,
                        entry = it
                    ) }
                )
                return Unit
            }
            9 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { app.seller.live.LiveResultsRoute(
                        navController = navController as NavController,
                        entry = it
                    ) }
                )
                return Unit
            }
            // Besides route 1, route 10 is the only authenticated route that pulls an argument out
            // itself instead of forwarding the entry.
            10 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                // shopId is read from the "liveId" argument and is null when the bundle or the key
                // is missing; no default is applied.
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { app.delivery.SellerOrdersPage(navigator = navController as NavController, shopId = it.arguments?.getString("liveId")) }
                )
                return Unit
            }
            11 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int

                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = {
                        app.delivery.SellerOrderRoute(
                            navController = navController as NavController,
                            entry = it
                        )
                    }
                )
                return Unit
            }
            12 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int

                // The list screen at 12 takes only the controller, while route 13 also passes the
                // entry e.
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = {
                        DisputeComposables.SellerDisputesScreen(
                            navController = navController as NavController
                        )
                    }
                )
                return Unit
            }
            13 -> {
                p1 as AnimatedContentScope
                val e = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = e,
                    navController = navController as NavController,
                    content = {
                        DisputeComposables.SellerDisputeScreen(
                            navController = navController as NavController,
                            entry = e
                        )
                    }
                )
                return Unit
            }
            14 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                // Routes 14 to 21 pass the controller under the parameter name nav, and none of
                // them forwards the entry.
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { app.seller2.SellerWalletScreen(
                        nav = navController as NavController
                    ) }
                )
                return Unit
            }
            15 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { app.seller2.WalletScreen(nav = navController as NavController) }
                )
                return Unit
            }
            16 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { analytics.ui.SellerAnalyticsScreen(
                        nav = navController as NavController
                    ) }
                )
                return Unit
            }
            17 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { seller.SellerScreen(
                        nav = navController as NavController
                    ) }
                )
                return Unit
            }
            18 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { ui.SellerDashboardScreen(nav = navController as NavController) }
                )
                return Unit
            }
            19 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { app.seller.ui.ApplicationFlowRoute(
                        nav = navController as NavController
                    ) }
                )
                return Unit
            }
            20 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { app.seller.StorefrontScreen(
                        nav = navController as NavController
                    ) }
                )
                return Unit
            }
            21 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = {
                        app.seller.products.SellerProductsScreen(
                            nav = navController as NavController
                        )
                    }
                )
                return Unit
            }
            22 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                // Ids 22 and 23 compose the same ProductEditorRoute; 22 calls it without an entry
                // and 23 passes the entry e, so the two ids differ only in that argument.
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { app.product.form.ProductEditorRoute(
                        navController = navController as NavController
                    ) }
                )
                return Unit
            }
            23 -> {
                p1 as AnimatedContentScope
                val e = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = e,
                    navController = navController as NavController,
                    content = {
                        app.product.form.ProductEditorRoute(
                            navController = navController as NavController,
                            entry = e
                        )
                    }
                )
                return Unit
            }
            24 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { app.seller.live.LiveScreens.SellerLivesScreen(
                        navController = navController as NavController
                    ) }
                )
                return Unit
            }
            25 -> {
                p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                // Ids 25 and 26 repeat that pattern for LiveEditorRoute: 25 without an entry, 26
                // with it.
                AccountScreen.RequireAuth(
                    entry = it,
                    navController = navController as NavController,
                    content = { app.seller.live.LiveEditorRoute(
                        navController = navController as NavController
                    ) }
                )
                return Unit
            }
            26 -> {
                p1 as AnimatedContentScope
                val e = p2 as NavBackStackEntry
                val `$composer` = p3 as Composer
                val `$changed` = p4 as Int
                AccountScreen.RequireAuth(
                    entry = e,
                    navController = navController as NavController,
                    content = {
                        app.seller.live.LiveEditorRoute(
                            navController = navController as NavController,
                            entry = e
                        )
                    }
                )
                return Unit
            }

        }
        // This is the fallback for every routeId outside 0–26. Here p2 is a nullable Long duration
        // and the navController field holds a TextStyle, which is passed as the style argument.
        // The TextStyle cast throws if the field holds anything else.
        p1 as AnimatedContentScope
        // A null p2 is allowed and reaches priceText as a null rials value.
        val amount = p2 as Long?
        val `$composer` = p3 as Composer
        val `$changed` = p4 as Int
        // This branch is the only one that neither casts p2 to NavBackStackEntry nor goes through
        // RequireAuth.
        priceText(
            rials = amount,
            style = navController as TextStyle
        )
        return Unit
    }
}
