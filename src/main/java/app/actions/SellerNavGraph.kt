/*
 * Builds the seller section's navigation chrome in Compose: a route table, a modal side drawer and
 * a top bar. The drawer and the top bar each read the signed-in user from the auth repository's
 * `me` flow, and each calls rememberSellerDashboard, so each one starts its own dashboard fetch
 * and keeps its own copy of the result. Until a fetch completes, that copy is null and the parts
 * that depend on it are not drawn. The drawer passes its data on to SellerDashboardContent for
 * rendering, while the top bar draws its own row and navigates through the NavController it is
 * given.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material.icons.filled.Storefront
import ui.FetchSellerDashboardCoroutine
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.ChecklistStep
import shop.besarfeh.core.network.model.LiveStatus
import app.api.ApiClientProvider
import app.ui.chrome.SellerDrawerEffects
import app.ui.chrome.TopBarIconButton
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import app.ui.components.EmphasisText
import app.ui.components.statusBadge
import app.ui.components.StatusTone
import app.ui.components.appColors
import app.ui.components.EmptyStateLambdas
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.SellerDashboard

// Seller section destinations. A destination may list the checklist steps tied to it;
// the direct-messages tab is flagged as the approval-entry exception.
val destinations: List<SellerDest> = listOf(
    SellerDest("seller", "داشبورد", Icons.Filled.Dashboard),
    SellerDest("seller/storefront", "ویترین فروشگاه", Icons.Filled.Storefront),
    SellerDest("seller/products", "محصولات", Icons.Filled.Inventory2),
    SellerDest("seller/lives", "لایوها", Icons.Filled.LiveTv),
    SellerDest(
        "seller/orders",
        "سفارش\u200cها",
        Icons.Filled.ShoppingBag,
        gateStep = setOf(ChecklistStep.PREPARE, ChecklistStep.ENTER_SHIPPING, ChecklistStep.DELIVERY_FAILED),
    ),
    SellerDest("seller/wallet", "کیف پول و تسویه", Icons.Filled.AccountBalanceWallet, gateStep = setOf(ChecklistStep.PAYOUT_PENDING)),
    SellerDest("seller/direct", "پیام\u200cهای مستقیم", Icons.Filled.Chat, approvalEntryException = true),
    SellerDest(
        "seller/disputes",
        "پیام\u200cها و اختلاف\u200cها",
        Icons.Filled.Forum,
        gateStep = setOf(ChecklistStep.REPLY_DISPUTE),
    ),
    SellerDest("seller/analytics", "گزارش\u200cها", Icons.Filled.BarChart),
    SellerDest("seller/settings", "تنظیمات", Icons.Filled.Settings),
)

// Side drawer of the seller section; `currentRoute` is the route shown as selected.
@Composable
fun SellerDrawer(nav: NavController, currentRoute: String?, onClose: () -> Unit) {
    val colors = appColors()
    // This state is separate from the top bar's, so opening the drawer starts a fetch of its own.
    val dashboard = rememberSellerDashboard()
    // `me` is kept as a State object rather than read through `by`, so SellerDashboardContent
    // receives the live State and not a snapshot of its value.
    val me = ApiClientProvider.getAuthRepository().me.collectAsState()
    val scope = rememberCoroutineScope()
    // Each block SellerDrawerEffects hands over runs as a coroutine in the drawer's composition
    // scope, so that work is cancelled when the drawer leaves composition.
    SellerDrawerEffects(onLaunch = { block -> scope.launch { block() } })
    ModalDrawerSheet(
        drawerContainerColor = colors.bg,
        drawerContentColor = colors.text,
    ) {
        // SellerDashboardContent returns a function, which is called here with the sheet's column
        // scope as `this`.
        SellerDashboardContent(colors, currentRoute, dashboard, onClose, nav, me)(this)
    }
}

// Seller top bar: menu button, status badge, next-live info, notifications and the
// shortcut chip, followed by a divider line.
@Composable
fun SellerTopBar(nav: NavController, onMenu: () -> Unit) {
    val colors = appColors()
    val me by ApiClientProvider.getAuthRepository().me.collectAsState()
    val dashboard = rememberSellerDashboard()
    // When `me` is absent or has no seller status, the lookup uses NOT_STARTED. A status with no
    // entry in the map gives null, and then no badge is shown.
    val statusLabel = (EmptyStateLambdas.reviewStatuses as Map<*, *>)[me?.sellerStatus ?: ApplicationStatus.NOT_STARTED] as app.ui.components.StatusLabel?
    val card = dashboard?.nextLive
    // The status-bar inset padding keeps the 52dp row below the system bar, and the background
    // colour still fills the area behind the bar.
    Column(
        Modifier
            .fillMaxWidth()
            .background(colors.bg)
            .windowInsetsPadding(WindowInsets.statusBars),
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(52.dp)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TopBarIconButton("منو", onMenu) {
                Icon(Icons.Filled.Menu, contentDescription = null)
            }
            // The badge is drawn only when the map had a label for the status.
            if (statusLabel != null) {
                statusBadge(statusLabel.label, tone = statusLabel.tone)
            }
            // Nothing is drawn here while the dashboard is still loading or when it has no next
            // live.
            if (card != null) {
                Row(
                    Modifier.padding(start = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("لایو بعدی:", style = TextStyles.captionStyle)
                    // While the live is on air, a danger badge takes the place of its title.
                    // Otherwise the title is shown at weight 600.
                    if (card.status == LiveStatus.LIVE) {
                        statusBadge("در حال پخش", tone = StatusTone.Danger)
                    } else {
                        EmphasisText(card.title, weight = 600, style = TextStyles.labelStyle)
                    }
                }
            }
            // The weighted spacer takes all leftover width, which pushes the notification button
            // and the chip to the far end of the row.
            Spacer(Modifier.weight(1f))
            // badgeCount falls back to 0 when either `me` or its unread count is null.
            TopBarIconButton(
                "اعلان\u200cها",
                { nav.navigate("notifications") },
                badgeCount = me?.unreadNotifications ?: 0,
            ) {
                Icon(Icons.Filled.Notifications, contentDescription = null)
            }
            // The order of modifiers matters here. The outer 4dp padding is applied before the
            // clip and the click, so it sits outside the tappable pill. The clip comes before the
            // background, so the fill takes the pill shape. The 10/6dp padding comes after
            // clickable, so it lies inside the touch area.
            Row(
                Modifier
                    .padding(horizontal = 4.dp)
                    .clip(AppShapes.pill)
                    .background(colors.bgButtonSecondary)
                    .clickable(role = Role.Button) { NavigationClickLambda(nav, 1).invoke() }
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.ShoppingBag, contentDescription = null, modifier = Modifier.size(16.dp))
                Text("خرید", style = TextStyles.labelStyle)
            }
        }
        // A 1dp full-width spacer filled with the separator colour acts as the divider under the
        // row.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.separator),
        )
    }
}

// Seller dashboard loaded once per composition; null until it arrives.
@Composable
fun rememberSellerDashboard(): SellerDashboard? {
    // `remember` keeps the loaded value across recompositions. Because the state is local, each
    // call site holds an independent copy.
    var dashboard by remember { mutableStateOf<SellerDashboard?>(null) }
    // The Unit key never changes, so the fetch runs once when this call site enters composition.
    // It is cancelled if the call site leaves composition before the fetch finishes, and it runs
    // again if the call site enters composition again later.
    LaunchedEffect(Unit) {
        // Assigning the result to the state recomposes the caller, which then sees the loaded
        // dashboard.
        dashboard = FetchSellerDashboardCoroutine().invoke()
    }
    // The first composition always returns null, because the effect has not run yet.
    return dashboard
}
