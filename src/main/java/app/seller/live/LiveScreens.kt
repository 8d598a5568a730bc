/*
 * Provides Compose screens for a seller's lives: a list filtered by status tabs, with paging and a
 * cancel confirmation dialog, plus a row for a single live. The status filter feeds the page
 * loader, and its value keys the paging, so picking another tab restarts paging. A nullable cancel
 * target decides whether the dialog is shown. The confirm and dismiss actions receive that same
 * state so they can clear it.
 */
package app.seller.live

import android.gov.nist.core.ComposeHelpers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.dispute.ui2.DisputeUi
import app.messaging.StateResetActions
import app.ui.components.ActionDispatcher2
import shop.besarfeh.core.network.model.LiveStatus
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.TabItem
import app.ui.components.ThemeAccess
import app.ui.components.DefaultStateProvider
import shop.besarfeh.core.network.model.SellerLive
import app.ui.components.appColors

public abstract class LiveScreens public constructor() {
  public companion object {
    /**
     * Sets the tab order of the filter, with one entry per status from draft to canceled. Counts
     * are left null here.
     */
    public val statusOptions: List<TabItem<LiveStatus>> = listOf<TabItem<LiveStatus>>(
      TabItem(value = LiveStatus.DRAFT, label = "پیش‌نویس", count = null),
      TabItem(value = LiveStatus.SCHEDULED, label = "پیش‌رو", count = null),
      TabItem(value = LiveStatus.LIVE, label = "در حال پخش", count = null),
      TabItem(value = LiveStatus.ENDED, label = "پایان‌یافته", count = null),
      TabItem(value = LiveStatus.CANCELED, label = "لغوشده", count = null),
    )

    @Composable
    @JvmStatic
    public fun SellerLivesScreen(navController: NavController) {
      // Collects the current user flow from the auth repository so the screen recomposes when it
      // changes, and passes it on to the content.
      val clientState = ApiClientProvider.getAuthRepository().me.collectAsState()
      val restoreKeys = arrayOf<Any>()
      @Suppress("UNCHECKED_CAST")
      val initStatus = remember { DefaultStateProvider(18) as () -> MutableState<LiveStatus> }
      // The saved filter state has no restore keys, so its first value comes from the provider
      // above.
      val statusFilter = DisputeUi.rememberSavedState(objs = restoreKeys, key = null, init = initStatus)
      // Using the filter's value as the paging key restarts paging whenever the selected status
      // changes.
      val pageKeys = arrayOf<Any?>(statusFilter.value)
      // Keyed on the state object, not its value, so one loader survives tab changes. It reads the
      // current status on each call.
      val loadPage = remember(statusFilter) { LoadSellerLivesPage(statusFilter) }
      val pagingState = ComposeHelpers.rememberPagingState(objs = pageKeys, loadPage = loadPage)
      val launcher = ComposeHelpers.rememberSingleFlightLauncher()
      // A non-null value means the cancel dialog is open for that live.
      val cancelTarget = remember { mutableStateOf<SellerLive?>(null) }
      DisputeUi.renderPanel(modifier = null, footer = null, content = SellerLivesContent(navController, statusFilter, pagingState, clientState, cancelTarget, 3))
      val value = cancelTarget.value
      if (value != null) {
        // The dialog shows as busy while the "cancel" job of the launcher runs.
        val cancelBusy = launcher.tag == "cancel"
        // Rebuilt only when the launcher, the targeted live or the paging state changes.
        val onConfirm = remember(launcher, value, pagingState) { ActionDispatcher2(launcher, value, pagingState, cancelTarget, 5) }
        val onDismiss = remember { StateResetActions(cancelTarget, 19) }
        DisputeUi.renderCloseDialog(onConfirm, onDismiss, "با لغو لایو، خریدارانی که یادآور گذاشته‌اند مطلع می‌شوند و رزرو موجودی آزاد می‌شود. این کار قابل بازگشت نیست.", "دلیل لغو", 0, cancelBusy, false)
      }
    }

    @Composable
    public fun LiveDetailScreen(
      live: SellerLive,
      onOpen: () -> Unit,
      onNav: (String) -> Unit,
      onCancel: () -> Unit,
      modifier: Modifier = Modifier,
    ) {
      val theme = appColors()
      // Looks up the label style for the live's status. A status that is missing from the map
      // yields null.
      val statusStyle = (EmptyStateLambdas.saleStatuses as Map<LiveStatus, StatusLabel>).get(live.status)
      DisputeUi.renderActionRow(modifier, onOpen, SellerLivesContent(live, theme, statusStyle, onNav, onCancel, 4))
    }
  }
}
