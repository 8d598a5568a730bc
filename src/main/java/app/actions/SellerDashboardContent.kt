/*
 * Builds three composable pieces of a seller screen, each held by a class whose constructor
 * captures its inputs and whose invoke is called inside a Compose layout scope. The first draws a
 * scrolling menu of destinations, marking the active route and showing count badges taken from the
 * signed-in user or from the dashboard's pending actions. The second passes its values straight on
 * to topupScreen. The third lays out one product inside a row: thumbnail, title, status, category,
 * price, stock figures and action buttons. On a menu click, onAction runs before navigation.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.components.AppButton
import app.ui.util.toPersianDigits
import app.icons.ArchiveIcon
import app.icons.CopyIcon
import app.icons.EditIcon
import shop.besarfeh.core.network.model.ProductStatus
import app.products.ProductStatsRow
import app.products.ProductThumbnail
import app.shop.ui.topupScreen
import app.ui.components.BrandMark
import app.ui.components.ColorPalette
import app.ui.components.priceText
import app.ui.components.AppShapes
import app.ui.components.statusBadge
import app.ui.components.StatusLabel
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.SellerDashboard
import shop.besarfeh.core.network.model.TopupContext
import app.ui.components.TextStyles

/**
 * The invoke reads userState.value during composition, so Compose redraws the menu when the user
 * changes; dashboard is a plain value, so newer dashboard data needs a new instance.
 */
class SellerDashboardContent(
    private val theme: ColorPalette,
    private val route: String?,
    private val dashboard: SellerDashboard?,
    private val onAction: () -> Unit,
    private val context: NavController,
    private val userState: State<Me?>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Scrolls vertically and pads below the status bar so the header is not drawn under it.
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(vertical = 12.dp),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BrandMark(null, 30.dp)
                Text(text = "فروشگاه نمونه", style = TextStyles.titleStyle, fontWeight = FontWeight.Bold)
                Text(
                    "مرکز فروشندگان",
                    style = TextStyles.subtitleStyle,
                    color = theme.textSecondary
                )
            }
            // Example: route "seller/products/12" makes "seller/products" active by prefix, but
            // "seller" is active only on an exact match. With a null route no destination is
            // active.
            destinations.forEach { dest ->
                // A destination also counts as active for routes nested under it, except the root "seller" route.
                val active = route == dest.route ||
                        (route != null && dest.route != "seller" && route.startsWith(dest.route + "/"))
                // approvalEntryException takes precedence and shows the user's unread messages, or
                // 0 when no user is loaded. Otherwise the badge sums the counts of dashboard
                // actions whose kind is in gateStep, so kinds A=2, B=3 and C=4 with gateStep [A,
                // B] give 5. A null dashboard or null actions gives 0.
                val count = if (dest.approvalEntryException) {
                    userState.value?.unreadMessages ?: 0
                } else if (dest.gateStep.isNotEmpty()) {
                    dashboard?.actions?.filter { it.kind in dest.gateStep }?.sumOf { it.count } ?: 0
                } else {
                    0
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .clip(AppShapes.medium)
                        .background(if (active) theme.accentSoft else Color.Transparent)
                        .clickable(role = Role.Button) {
                            // Every click calls onAction before navigating, so the caller's side
                            // effect happens first.
                            onAction()
                            context.navigate(dest.route)
                        }
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = dest.icon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = if (active) theme.accent else theme.textSecondary,
                    )
                    Text(
                        dest.label,
                        style = if (active) TextStyles.headlineStyle else TextStyles.bodyStyle,
                        modifier = Modifier.weight(1f),
                    )
                    // The badge is left out when the count is zero or below.
                    if (count > 0) {
                        Box(
                            modifier = Modifier
                                .clip(AppShapes.pill)
                                .background(theme.bgButtonSecondary)
                                .padding(horizontal = 7.dp),
                        ) {
                            Text(
                                text = count.toPersianDigits(),
                                style = TextStyles.badgeStyle,
                                color = Color.White
                            )
                        }
                    }
                }
            }
        }

    }

}

/**
 * Passes its values to topupScreen under other names: route becomes returnPath, onResult becomes
 * the screen's onAction, and this class's onAction becomes onBack.
 */
class SellerDashboardContent1(
    private val navController: NavController,
    private val route: String,
    private val amount: Long?,
    private val topupContext: TopupContext?,
    private val onResult: (@Composable () -> Unit)?,
    private val onAction: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        topupScreen(
            navController = navController,
            returnPath = route,
            modifier = Modifier.imePadding(),
            initialAmount = amount,
            context = topupContext,
            onAction = onResult,
            onBack = onAction,
        )

    }

}

/**
 * Shows one product (held in the field named it) as a row, with buttons wired to the three
 * callbacks.
 */
class SellerDashboardContent2(
    private val it: Product,
    private val theme: ColorPalette,
    private val status: StatusLabel?,
    private val onAction: () -> Unit,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The scope is needed because Modifier.weight on the column below is a RowScope member.
        with(scope) {
            // Only the first media item is used for the thumbnail; a product with no media passes
            // a null url.
            val media = it.media.firstOrNull()
            ProductThumbnail(url = media?.url, modifier = null, size = 64.dp)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text(text = it.title, maxLines = 2, style = TextStyles.headlineStyle)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (status != null) {
                        statusBadge(status.label, tone = status.tone)
                    }
                    // A product without a category shows an empty text here instead of dropping
                    // the slot.
                    Text(
                        text = it.category?.nameFa ?: "",
                        style = TextStyles.subtitleStyle,
                        color = theme.textSecondary
                    )
                    priceText(it.referencePriceIrr, style = TextStyles.bodyStyle)
                }
                ProductStatsRow(it.availableStock, it.soldStock, it.reservedStock, it.likeCount, compact = true)
                // The live count line appears only when the product is in at least one live.
                if (it.liveIds.isNotEmpty()) {
                    Text(
                        text = "در ${it.liveIds.size.toPersianDigits()} لایو",
                        style = TextStyles.subtitleStyle,
                        color = theme.textSecondary
                    )
                }
                // The first button calls onAction, the second onEdit and the third onDelete,
                // whatever their labels say.
                Row {
                    AppButton("ویرایش", onAction, icon = EditIcon)
                    AppButton("کپی محصول", onEdit, icon = CopyIcon)
                    // An archived product gets no archive button, so it shows two buttons instead
                    // of three.
                    if (it.status != ProductStatus.ARCHIVED) {
                        AppButton("بایگانی", onDelete, icon = ArchiveIcon)
                    }
                }
            }
        }

    }

}
