/*
 * Renders the bottom navigation bar: a fixed list of destinations drawn as equal-width tappable
 * columns under a 1.dp separator, with the current route highlighted. Keyed on the access token,
 * it starts two coroutines that both write the same count state: an open-orders poller and a
 * live-event badge collector. That count drives the red badge on any entry whose badge flag is
 * set. A token change cancels and restarts both coroutines.
 */
package app.actions

import app.api.ApiClientProvider

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.TextStyles
import app.ui.components.ThemeAccess
import androidx.navigation.NavController
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import graphics.WalletIcons
import icons.NavIcons
import app.ui.components.appColors

/**
 * List order is the column order in the Row. The fourth argument is read as showBadge, and only
 * the orders entry sets it.
 */
object NavigationSections {
    val sections = listOf(
        NavItem("home", "خانه", Icons.Filled.Home, false),
        NavItem("lives", "لایوها", NavIcons.livesIcon(), false),
        NavItem("orders", "سفارش‌ها", NavIcons.ordersIcon(), true),
        NavItem("wallet", "کیف پول", WalletIcons.walletIcon(), false),
        NavItem("profile", "پروفایل", Icons.Filled.Person, false),
    )
}

@Composable
fun NavigationBar(nav: NavController, route: String?) {
    val theme = appColors()
    // Passed on as a State object, so the coroutines read its current value when they run.
    val authTokens = ApiClientProvider.getAuthRepository().tokens.collectAsState()
    // Remembered across recompositions, so values written by the coroutines persist and redraw the
    // badge.
    val orderCount = remember { mutableIntStateOf(0) }

    // A login, logout or token refresh cancels this poller and starts a new one; on a null token
    // the new one resets the count to zero.
    LaunchedEffect(authTokens.value?.accessToken) {
        OrdersPoller(authTokens, orderCount).run()
    }
    // with makes the collector the dispatch receiver, and LaunchedEffect's CoroutineScope becomes
    // the extension receiver that run needs. Its count is the same orderCount the poller writes.
    LaunchedEffect(authTokens.value?.accessToken) {
        with(UnreadBadgeCollector(authTokens, orderCount)) { run() }
    }

    val sections = NavigationSections.sections

    Column(
        Modifier
            .fillMaxWidth()
            .background(theme.bg)
            .windowInsetsPadding(WindowInsets.navigationBars),
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(theme.separator),
        )
        Row(
            Modifier
                .fillMaxWidth()
                .height(56.dp),
        ) {
            // A null route skips the check below and leaves every entry unselected.
            sections.forEach { section ->
                // "home" is only selected on its exact route; other sections also match their sub-routes.
                val selected = route?.let { current ->
                    if (section.route == "home") {
                        current == "home"
                    } else {
                        // The trailing slash keeps "orders" from matching a route such as
                        // "ordersArchive", while "orders/42" still selects orders.
                        current == section.route || current.startsWith("${section.route}/")
                    }
                } ?: false
                val color = if (selected) theme.textPrimary else theme.textSecondary
                // weight(1f) gives every entry an equal share of the width. A tap calls navigate
                // even when that route is already shown. The semantics label names the whole
                // column.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(56.dp)
                        .clickable(role = Role.Button) { nav.navigate(section.route) }
                        .semantics { contentDescription = section.label },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box {
                        // The description is null because the enclosing column already carries the
                        // label.
                        Icon(section.icon, contentDescription = null, modifier = Modifier.size(26.dp), tint = color)
                        // Zero or a negative count hides the badge.
                        if (section.showBadge && orderCount.intValue > 0) {
                            Box(
                                Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(end = 0.dp)
                                    .size(16.dp, 16.dp)
                                    .then(Modifier.clip(CircleShape))
                                    .background(theme.danger),
                                contentAlignment = Alignment.Center,
                            ) {
                                // For example, 5 shows "5" and 12 shows "9+".
                                Text(
                                    "${if (orderCount.intValue > 9) "9+" else orderCount.intValue}",
                                    style = TextStyles.bodyStyle.copy(
                                        color = Color.White,
                                        fontSize = 9.sp,
                                        lineHeight = 9.sp,
                                    ),
                                )
                            }
                        }
                    }
                    Text(
                        section.label,
                        style = TextStyles.bodyStyle.copy(
                            color = color,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                        ),
                    )
                }
            }
        }
    }
}
