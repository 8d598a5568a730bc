package shop.besarfeh.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.actions.NavigationBar
import app.actions.NavigationSections
import app.actions.SellerDrawer
import app.actions.SellerTopBar
import app.actions.SwitchAction
import app.api.ApiClientProvider
import app.flowstate.NavRoutes
import app.state.UpdateInfo
import app.state.UpdateScreenContent
import app.ui.components.AppTheme
import app.ui.components.ToastHost
import app.ui.components.appColors
import kotlinx.coroutines.launch
import shop.besarfeh.app.update.UpdateChecker

/**
 * The app's frame: the nav graph of NavRoutes (start: home) in the app's theme, the bottom bar on the
 * shopping tabs, the seller drawer and top bar on seller routes, realtime notification banners,
 * toasts, the update prompt, and the deep link or payment return MainActivity hands in.
 */
@Composable
fun AppRoot(currentRoute: MutableState<String?>) {
    AppTheme.ShopTheme {
        val nav = rememberNavController()
        val entry by nav.currentBackStackEntryAsState()
        val route = entry?.destination?.route

        // A link from MainActivity opens like a notification link (NavRoutes 24).
        LaunchedEffect(currentRoute.value) {
            currentRoute.value?.let { link ->
                currentRoute.value = null
                NavRoutes(nav, 24).invoke(link)
            }
        }
        // Realtime notifications become a banner that opens their link (NavRoutes 11).
        LaunchedEffect(nav) {
            ApiClientProvider.liveConnection.events.collect { NavRoutes(nav, 11).invoke(it) }
        }

        val drawer = rememberDrawerState(DrawerValue.Closed)
        val scope = rememberCoroutineScope()
        val seller = route?.startsWith("seller") == true
        val tabs = NavigationSections.sections.map { it.route }
        ModalNavigationDrawer(
            drawerContent = { if (seller) SellerDrawer(nav, route) { scope.launch { drawer.close() } } },
            drawerState = drawer,
            gesturesEnabled = seller,
        ) {
            Scaffold(
                topBar = { if (seller) SellerTopBar(nav) { scope.launch { drawer.open() } } },
                bottomBar = { if (route in tabs) NavigationBar(nav, route) },
                containerColor = appColors().background,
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

/** Asks the update manifest once per start and shows the update card (forced: no "later"). */
@Composable
private fun UpdatePrompt() {
    var info by remember { mutableStateOf<UpdateInfo?>(null) }
    val later = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { info = UpdateChecker() }
    val update = info ?: return
    if (later.value) return
    val context = LocalContext.current
    val colors = appColors()
    Dialog(
        onDismissRequest = remember(update) { SwitchAction(1, update, later) },
        properties = DialogProperties(dismissOnBackPress = !update.forced, dismissOnClickOutside = !update.forced),
    ) {
        Column {
            val card = remember(update) { UpdateScreenContent(colors, update, context, later) }
            @Suppress("UNCHECKED_CAST")
            (card as (androidx.compose.runtime.Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
