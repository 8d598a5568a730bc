package app.seller.live

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.dispute.ShopScreenContent
import app.dispute.ScreenContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.booking.PagingState
import app.deeplink.DeepLinkParser
import app.booking.SingleFlightLauncher
import app.dispute.ui2.DisputeUi
import app.messaging.RemoteImage
import app.shop.ui.LoadMoreFooter
import app.ui.components.ColorPalette
import app.ui.components.EmptyState
import app.ui.components.EmptyStateLambdas
import app.ui.components.ErrorState
import app.ui.components.LoadingIndicator
import app.ui.components.SelectableChipRow
import app.ui.components.StatusLabel
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.statusBadge
import app.ui.util.runComposable
import app.ui.util.TimeFormatter
import app.ui.util.formatWithSeparators
import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.Readiness
import shop.besarfeh.core.network.model.SaleType
import shop.besarfeh.core.network.model.SellerLive

// The seller lives page's share of grab-bags of many areas that stay held out: branches 3 and 4 of
// app.shop.ui.SellerScreenContent2, kind 5 of
// app.ui.components.ActionDispatcher2 and the live's buttons (case 3) of app.dispute.ShopScreenContent.
// Each keeps its grab-bag's case number as the last argument.

/** The lives page (SellerScreenContent2 branch 3): header, seller status, status tabs and the paged lives. */
@Suppress("UNUSED_PARAMETER")
fun SellerLivesContent(
    nav: NavController,
    statusFilter: MutableState<LiveStatus>,
    paging: PagingState,
    me: State<Me?>,
    cancelTarget: MutableState<SellerLive?>,
    branch: Int,
): @Composable ColumnScope.() -> Unit = {
    val colors = appColors()
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text("لایوها", style = TextStyles.overlineStyle)
            Text("برنامه‌ریزی، شروع پخش و گزارش لایوها", style = TextStyles.subtitleStyle, color = colors.textSecondary)
        }
        ScreenContent(nav as NavHostController, 20).invoke(currentComposer, 0)
    }
    DisputeUi.renderApprovalStatus(me.value?.sellerStatus ?: ApplicationStatus.APPROVED, remember(nav) { NavigationLambda(nav, 3) }, null)
    SelectableChipRow(statusFilter.value, { statusFilter.value = it }, LiveScreens.statusOptions)
    // Loading, then error, then empty, then the list.
    if (paging.isRefreshing) {
        LoadingIndicator()
    } else if (paging.error != null) {
        ErrorState(paging.error, { paging.refresh() })
    } else if (paging.items.isEmpty()) {
        @Suppress("UNCHECKED_CAST")
        val label = (EmptyStateLambdas.saleStatuses as Map<LiveStatus, StatusLabel>)[statusFilter.value]
        // The hint and the create button show only on the DRAFT and SCHEDULED tabs.
        val canCreate = statusFilter.value == LiveStatus.DRAFT || statusFilter.value == LiveStatus.SCHEDULED
        EmptyState(
            "لایوی " + (label?.label ?: "") + " ندارید",
            message = if (canCreate) "یک لایو بسازید و با حراج یا تخفیف نفرات اول بفروشید." else null,
            action = if (canCreate) { { ScreenContent(nav as NavHostController, 21).invoke(currentComposer, 0) } } else null,
        )
    } else {
        for (live in paging.items) {
            LiveItems.SellerLiveItem(nav, live as SellerLive, cancelTarget)
        }
        LoadMoreFooter(paging.hasNextPage, paging.isLoadingMore, { paging.loadNextPage() }, paging.items.filterNotNull())
    }
}

/** A live's card body (SellerScreenContent2 branch 4): cover, title, time, badges, counts and buttons. */
@Suppress("UNUSED_PARAMETER")
fun SellerLivesContent(
    live: SellerLive,
    colors: ColorPalette,
    status: StatusLabel?,
    onNav: (String) -> Unit,
    onCancel: () -> Unit,
    branch: Int,
): @Composable RowScope.() -> Unit = {
    RemoteImage(live.coverUrl, 64.dp)
    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(live.title, maxLines = 2, style = TextStyles.buttonStyle)
        Text(TimeFormatter.format(live.scheduledAt), style = TextStyles.captionStyle, color = colors.textSecondary)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            @Suppress("UNCHECKED_CAST")
            statusBadge((EmptyStateLambdas.discountTypes as Map<SaleType, String>)[live.format] ?: "", tone = StatusTone.Info)
            if (status != null) statusBadge(status.label, tone = status.tone)
        }
        // Auctions count their lots, First-N lives their offers.
        val count = if (live.format == SaleType.AUCTION) live.lots.size else live.offers.size
        when (live.status) {
            LiveStatus.LIVE, LiveStatus.ENDED -> Text(
                formatWithSeparators(count) + " قلم · " + formatWithSeparators(live.viewerCount) + " بیننده · " +
                    formatWithSeparators(live.ordersCount) + " سفارش",
                style = TextStyles.captionStyle, color = colors.textSecondary,
            )
            LiveStatus.CANCELED -> Text(live.cancelReason ?: "—", style = TextStyles.captionStyle, color = colors.textSecondary)
            else -> Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(formatWithSeparators(count) + " قلم", style = TextStyles.captionStyle, color = colors.textSecondary)
                val ready = live.readiness == Readiness.READY
                statusBadge(if (ready) "آماده" else "ناقص", tone = if (ready) StatusTone.Success else StatusTone.Warning)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { LiveButtons(live, onNav, onCancel) }
    }
}

/**
 * A live's buttons: ShopScreenContent case 3 (LIVE shows the studio, SCHEDULED the studio, edit
 * and cancel, DRAFT edit and cancel, ENDED the report).
 */
@Composable
private fun LiveButtons(live: SellerLive, onNav: (String) -> Unit, onCancel: () -> Unit) {
    ShopScreenContent(live, onNav, onCancel).invoke(currentComposer, 0)
}

object LiveItems {
    /** One live of the seller's list for callers that hold a composer (SellerPageLambda 25); its cancel marks it here only. */
    @JvmStatic
    fun SellerLiveItem(nav: NavController, live: SellerLive, composer: Composer, changed: Int) =
        runComposable(composer, changed) { SellerLiveItem(nav, live, remember { mutableStateOf<SellerLive?>(null) }) }

    /** One live of the seller's list: opens its live page (the replay once ended), its buttons navigate, cancel marks it in [cancelTarget]. */
    @Composable
    fun SellerLiveItem(nav: NavController, live: SellerLive, cancelTarget: MutableState<SellerLive?>) {
        LiveScreens.LiveDetailScreen(
            live,
            remember(nav, live) { { nav.navigate(DeepLinkParser.liveRoute(live.id)) } },
            remember(nav) { NavCallback(nav, 0) },
            remember(live) { { cancelTarget.value = live } },
        )
    }
}


