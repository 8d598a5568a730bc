package app.shop.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dispute.ui.AccountScreen
import app.dispute.ui.AppScreensKt
import app.dispute.ui.Blocks
import app.dispute.ui.DisputeComposables

/**
 * Renders one navigation destination or list item per caseIndex, with the same invoke signature
 * for every case. Indices 0–22 each pick a screen (cases 23–28 and the fallback to
 * SellerPageBody stand in SellerPageItems.kt). navigator is captured once and reused by every case.
 */
class SellerPageLambda(
    val navigator: NavController,
    val caseIndex: Int,
) :
    kotlin.jvm.functions.Function3<Any?, Any?, Any?, kotlin.Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // In cases 0–22, p1 is read only where a route argument is needed, and p3 is ignored. p2
        // must always be a Composer, or the cast throws.
        when (caseIndex) {
            0 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                // A missing "intent" argument is passed on as null, unlike the "id" and "handle"
                // routes, which fall back to "".
                TopupScreens.paymentResult(0, navigator, composer, bundle?.getString("intent"))
            }
            1 -> DisputeComposables.WithdrawScreen(navigator, p2 as Composer, 0)
            2 -> DisputeComposables.TransactionsScreen(navigator, p2 as Composer, 0)
            3 -> OrderPages.OrdersScreen(navigator, p2 as Composer, 0)
            4 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                // If the back stack entry has no arguments, or has no "id", the screen gets ""
                // instead of failing.
                OrderPages.OrderDetailScreen(0, navigator, composer, bundle?.getString("id") ?: "")
            }
            5 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                OrderPages.ReportProblemScreen(0, navigator, composer, bundle?.getString("id") ?: "")
            }
            6 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                OrderPages.DisputeDetailScreen(0, navigator, composer, bundle?.getString("id") ?: "")
            }
            7 -> AccountScreen.ProfileScreen(navigator, p2 as Composer, 0)
            8 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                AccountScreen.IdentityVerificationScreen(0, navigator, composer, bundle?.getString("next"))
            }
            9 -> DisputeComposables.ProductListScreen(navigator, p2 as Composer, 0)
            10 -> Blocks.HomeScreen(navigator, false, p2 as Composer, 0, 2)
            11 -> WalletScreens.BankCardsScreen(navigator, p2 as Composer, 0)
            12 -> AddressScreens.showAddressBook(navigator, p2 as Composer, 0)
            13 -> WalletScreens.NotificationsScreen(navigator, p2 as Composer, 0)
            14 -> WalletScreens.HelpScreen(navigator, p2 as Composer, 0)
            15 -> Blocks.HomeScreen(navigator, true, p2 as Composer, 48, 0)
            16 -> LiveScreens.LivesScreen(navigator, p2 as Composer, 0)
            17 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                AccountScreen.LiveDetailScreen(0, navigator, composer, bundle?.getString("id") ?: "")
            }
            18 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                LiveScreens.LiveRoomScreen(0, navigator, composer, bundle?.getString("id") ?: "")
            }
            19 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                AppScreensKt.StoreDetailRoute(0, navigator, composer, bundle?.getString("handle") ?: "")
            }
            20 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                DisputeComposables.ProductDetailScreen(0, navigator, composer, bundle?.getString("id") ?: "")
            }
            21 -> DisputeComposables.WalletScreen(navigator, p2 as Composer, 0)
            22 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                TopupScreens.walletTopup(0, navigator, composer, bundle?.getString("return"))
            }
        }
    }
}
