/*
 * Compose screens for an admin support console. PanelNavHost keeps the selected tab and passes it
 * to ConsoleLayout, which stacks a top bar, a heading, TabRow and a content area that shows the
 * screen for that tab. AdminGate shows its content only when the signed-in user's roles include
 * ADMIN. Otherwise it shows a loading indicator or NoAccessScreen. ThemeArea arranges a list and a
 * detail pane side by side when wide, or one at a time with back handling when narrow, and
 * CenteredPane limits the width of a pane.
 */
package app.dispute

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.ui.components.AppButton
import app.ui.common.AppTopBar
import app.ui.components.EmptyState
import app.ui.components.LoadingIndicator
import app.ui.components.ButtonStyle
import app.ui.components.ShopDimens
import app.ui.components.TextStyles
import app.ui.components.appColors
import shop.besarfeh.core.network.model.Role

val MaxWidth = 600.dp

@Composable
fun PanelNavHost(nav: NavController) {
    // Starts on the first TabItem entry; rememberSaveable keeps the chosen tab across
    // configuration changes and process recreation.
    var tab by rememberSaveable { mutableStateOf(TabItem.entries.first()) }
    ConsoleLayout(
        tab = tab,
        onTab = { tab = it },
        onBack = { nav.navigateUp() },
    ) {
        // This when has no else branch, so a tab key matching none of these strings leaves the
        // content area empty.
        when (tab.key) {
            "applications" -> SellerApplications()
            "disputes" -> DisputeQueue()
            "endings" -> OfferedEndings()
            "stuck" -> StuckLivestreams()
        }
    }
}

@Composable
fun AdminGate(content: @Composable () -> Unit) {
    // Collected as state, so every new value from the auth repository recomposes the gate.
    val me by ApiClientProvider.getAuthRepository().me.collectAsState()
    var meUnavailable by rememberSaveable { mutableStateOf(false) }
    // Keyed on whether me is null, so this reruns only when that flips. It runs after the first
    // composition, so a user still null at startup sees LoadingIndicator for a frame before
    // meUnavailable turns true and NoAccessScreen appears. Nothing here sets the flag back to
    // false, but a later non-null me still wins through the first two branches.
    LaunchedEffect(me == null) {
        if (me == null) meUnavailable = true
    }
    when {
        // With constrained = false, CenteredPane just renders the content at full size.
        me?.roles?.contains(Role.ADMIN) == true -> CenteredPane(constrained = false, content = content)
        // The user is known but lacks ADMIN.
        me != null -> NoAccessScreen()
        meUnavailable -> NoAccessScreen()
        else -> LoadingIndicator()
    }
}

@Composable
fun PanelScaffold(
    title: String,
    onBack: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(appColors().bg),
    ) {
        AppTopBar(
            title = title,
            onBack = onBack
        )
        // weight(1f) gives the content all the height left under the top bar.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth(),
        ) {
            content()
        }
    }
}

@Composable
fun TabRow(
    value: TabItem,
    onChange: (TabItem) -> Unit,
) {
    val colors = appColors()
    Column(
        modifier = Modifier.fillMaxWidth().background(colors.bg),
    ) {
        // Horizontal scrolling keeps tabs reachable when their labels together exceed the screen
        // width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 8.dp),
        ) {
            for (item in TabItem.entries) {
                val isSelected = item == value
                // IntrinsicSize.Max sizes each tab to its widest child, the padded label, so the
                // fillMaxWidth underline below matches the label width rather than the whole row.
                // The selected semantics lets accessibility services report the current tab.
                Column(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .clickable { onChange(item) }
                        .semantics { selected = isSelected },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier
                            .defaultMinSize(minHeight = ShopDimens.buttonHeight.dp)
                            .padding(horizontal = 14.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = item.label,
                            maxLines = 1,
                            style = TextStyles.labelStyle.copy(
                                color = if (isSelected) colors.accent else colors.textSecondary,
                            ),
                        )
                    }
                    // Underline marking the selected tab
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp)
                            .background(if (isSelected) colors.accent else Color.Transparent),
                    )
                }
            }
        }
        // A 1dp separator spans the full width under the tab row.
        Box(
            modifier = Modifier.fillMaxWidth().height(1.dp).background(colors.separator),
        )
    }
}

/**
 * Shows [content] as is, or, when [constrained], in a fixed-width column centered at the top.
 */
@Composable
fun CenteredPane(constrained: Boolean, content: @Composable () -> Unit) {
    if (!constrained) {
        content()
        return
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Modifier.width is limited by the incoming constraints, so in a narrower parent this box
        // shrinks to fit. Inside ThemeArea's 0.42 weight pane on a 1000dp screen, it is about
        // 420dp, not 720dp.
        Box(
            modifier = Modifier.width(720.dp).fillMaxHeight(),
        ) {
            content()
        }
    }
}

@Composable
fun ConsoleLayout(
    tab: TabItem,
    onTab: (TabItem) -> Unit,
    onBack: () -> Unit,
    content: @Composable () -> Unit,
) {
    val colors = appColors()
    Column(
        modifier = Modifier.fillMaxSize().background(colors.bg),
    ) {
        AppTopBar(
            title = "کنسول پشتیبانی پلتفرم",
            onBack = onBack
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ShopDimens.horizontalPadding.dp, vertical = 8.dp),
        ) {
            Text(
                text = "کنسول عملیات",
                style = TextStyles.titleStyle,
            )
            Text(
                text = "بررسی درخواست‌های فروشندگی، اختلاف‌ها، تأیید تحویل و لغو لایو",
                style = TextStyles.captionStyle.copy(color = colors.textSecondary),
            )
        }
        TabRow(
            value = tab,
            onChange = onTab,
        )
        // weight(1f) lets the tab content fill the height left under the heading and tabs.
        BoxWithConstraints(
            modifier = Modifier.weight(1f).fillMaxWidth(),
        ) {
            content()
        }
    }
}

@Composable
fun ThemeArea(
    wide: Boolean, detailVisible: Boolean, onBack: () -> Unit, detailTitle: String,
    left: @Composable () -> Unit, right: @Composable () -> Unit,
) {
    val colors = appColors()
    // In wide mode the fixed 1dp separator is measured first and the weights split the rest. For
    // example, on 1000dp the list gets about 419.6dp and the detail gets about 579.4dp.
    if (wide) {
        Row(
            modifier = Modifier.fillMaxSize(),
        ) {
            Box(
                modifier = Modifier.weight(0.42f).fillMaxHeight(),
            ) {
                CenteredPane(constrained = true, content = left)
            }
            Box(
                modifier = Modifier.width(1.dp).fillMaxHeight().background(colors.separator),
            )
            Box(
                modifier = Modifier.weight(0.58f).fillMaxHeight(),
            ) {
                // Without a selected item, the detail pane shows detailTitle as an empty-state
                // placeholder instead of a blank area.
                if (detailVisible) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(ShopDimens.horizontalPadding.dp),
                    ) {
                        right()
                    }
                } else {
                    EmptyState(
                        title = detailTitle,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
    } else if (detailVisible) {
        // BackHandler is composed only in narrow detail mode, so the system back gesture calls
        // onBack to return to the list. In wide or list mode, back falls through to the default
        // handling.
        BackHandler(onBack = onBack)
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            ) {
                AppButton(
                    text = "بازگشت به فهرست",
                    onClick = onBack,
                    style = ButtonStyle.Ghost,
                )
            }
            // weight(1f) bounds this column to the height under the back button, which
            // verticalScroll needs to scroll rather than grow without limit.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = ShopDimens.horizontalPadding.dp)
                    .padding(bottom = ShopDimens.horizontalPadding.dp),
            ) {
                right()
            }
        }
    } else {
        // In narrow list mode the list takes the full width, with no 720dp cap.
        CenteredPane(constrained = false, content = left)
    }
}

@Composable
fun NoAccessScreen(onBack: (() -> Unit)? = null) {
    Column(
        modifier = Modifier.fillMaxSize().background(appColors().bg),
    ) {
        AppTopBar(
            title = "کنسول پشتیبانی پلتفرم",
            onBack = onBack,
        )
        EmptyState(
            title = "دسترسی ندارید",
            message = "این بخش فقط برای کارشناسان پشتیبانی پلتفرم است.",
            icon = Icons.Outlined.Lock,
        )
    }
}
