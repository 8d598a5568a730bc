package shop.besarfeh.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.actions.NavigationBar
import app.actions.NavigationSections
import app.actions.SellerDrawer
import app.actions.SellerTopBar
import app.api.ApiClientProvider
import app.flowstate.NavRoutes
import app.ui.components.AppTheme
import app.ui.components.ToastHost
import app.ui.components.appColors
import kotlinx.coroutines.launch

/**
 * The app's frame: the nav graph of NavRoutes (start: home) in the app's theme, the bottom bar on the
 * shopping tabs, the seller drawer and top bar on seller routes, realtime notification banners,
 * toasts, and the deep link or payment return MainActivity hands in.
 */
@Composable
fun AppRoot(currentRoute: MutableState<String?>) {
    AppTheme.ShopTheme {
        val nav = rememberNavController()
        val entry by nav.currentBackStackEntryAsState()
        val route = entry?.destination?.route

        // A link from MainActivity opens like a notification link (NavRoutes 24), once the NavHost has set its graph.
        LaunchedEffect(currentRoute.value, entry == null) {
            if (entry != null) currentRoute.value?.let { link ->
                currentRoute.value = null
                NavRoutes(nav, 24).invoke(link)
            }
        }
        // Realtime notifications become a banner that opens their link (NavRoutes 11).
        LaunchedEffect(nav) {
            ApiClientProvider.liveConnection.events.collect { NavRoutes(nav, 11).invoke(it) }
        }

        val seller = route?.startsWith("seller") == true
        // Off seller routes the drawer is empty (no width): a state kept from there would settle open once it has one.
        val drawer = key(seller) { rememberDrawerState(DrawerValue.Closed) }
        val scope = rememberCoroutineScope()
        val tabs = NavigationSections.sections.map { it.route }
        ModalNavigationDrawer(
            drawerContent = { if (seller) SellerDrawer(nav, route?.substringBefore('?')) { scope.launch { drawer.close() } } },
            drawerState = drawer,
            gesturesEnabled = seller,
        ) {
            Scaffold(
                topBar = { if (seller) SellerTopBar(nav) { scope.launch { drawer.open() } } },
                bottomBar = { if (route in tabs) NavigationBar(nav, route) },
                containerColor = appColors().bg,
            ) { padding ->
                Box(Modifier.fillMaxSize().padding(padding)) {
                    NavHost(nav, startDestination = "home") { NavRoutes(nav, 0).invoke(this) }
                    ToastHost(Modifier.align(Alignment.BottomCenter))
                }
            }
        }
        UpdatePrompt()
    }
}
