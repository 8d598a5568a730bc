/*
 * Draws the seller dashboard. SellerDashboardScreen loads a SellerDashboard into remembered state
 * through DashboardFetcher and shows a placeholder until it arrives, then hands it to
 * SellerPageLambda. DashboardBody lays out a loaded dashboard as an application notice, the
 * start-up checklist, a stat grid and two banner parts. Navigation leaves these composables only
 * as route strings passed to onAction, such as the routes in checklistSteps.
 * SellerDashboardContent offers the same parts as static functions for callers that pass a
 * Composer; to reach them, it casts composable lambdas to (Composer, Int) and invokes them.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions.DashboardFetcher
import app.api.ApiClientProvider
import app.booking.Stat
import app.dispute.ui2.DisputeUi
import app.seller2.statGrid
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.EmptyStateLambdas
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.formatAmount
import app.ui.util.formatWithSeparators
import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.ChecklistItem
import shop.besarfeh.core.network.model.ChecklistKey
import shop.besarfeh.core.network.model.ChecklistStep
import shop.besarfeh.core.network.model.SellerDashboard
import shop.besarfeh.core.network.model.SellerKpis
import app.shop.ui.SellerPageLambda

/** What each pending-task row of the dashboard says, by the kind of task. */
internal val orderStatusLabels: Map<ChecklistStep, String> = mapOf(
    ChecklistStep.PREPARE to "\u0633\u0641\u0627\u0631\u0634 \u0622\u0645\u0627\u062f\u0647 \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc",
    ChecklistStep.ENTER_SHIPPING to "\u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u0633\u0627\u0644",
    ChecklistStep.DELIVERY_FAILED to "\u062a\u062d\u0648\u06cc\u0644 \u0646\u0627\u0645\u0648\u0641\u0642",
    ChecklistStep.REPLY_DISPUTE to "\u0627\u062e\u062a\u0644\u0627\u0641 \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u067e\u0627\u0633\u062e \u0634\u0645\u0627",
    ChecklistStep.PAYOUT_PENDING to "\u0628\u0631\u062f\u0627\u0634\u062a \u062f\u0631 \u062c\u0631\u06cc\u0627\u0646",
)

/** Each start-up step: its label and the page that does it. */
private val checklistSteps: Map<ChecklistKey, Pair<String, String>> = mapOf(
    ChecklistKey.STOREFRONT to ("\u062a\u06a9\u0645\u06cc\u0644 \u0648\u06cc\u062a\u0631\u06cc\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647" to "seller/storefront"),
    ChecklistKey.FIRST_PRODUCT to ("\u0627\u0646\u062a\u0634\u0627\u0631 \u0627\u0648\u0644\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644" to "seller/products/new"),
    ChecklistKey.FIRST_LIVE to ("\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc \u0627\u0648\u0644\u06cc\u0646 \u0644\u0627\u06cc\u0648" to "seller/lives/new"),
    ChecklistKey.FIRST_SALE to ("\u0627\u0648\u0644\u06cc\u0646 \u0641\u0631\u0648\u0634" to "seller/orders"),
)

/** The start-up steps, done ones ticked; an open step leads to the page that does it. */
@Composable
fun ChecklistSection(checklist: List<ChecklistItem>, onAction: (String) -> Unit) {
    val colors = appColors()
    // Rows follow the list's own order, and an empty checklist draws nothing.
    for (item in checklist) {
        // getValue throws NoSuchElementException for a key missing from checklistSteps, so each
        // ChecklistKey needs a label and a route there.
        val (label, route) = checklistSteps.getValue(item.key)
        // Done rows take no taps because clickable is disabled for them. An open row passes its
        // route to onAction; for example, FIRST_PRODUCT sends seller/products/new.
        Row(
            Modifier.fillMaxWidth().clip(AppShapes.small)
                .clickable(enabled = !item.done, role = Role.Button) { onAction(route) }
                .defaultMinSize(minHeight = 40.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A done step gets a ticked circle in the success colour, and an open step gets an
            // empty circle in the tertiary text colour. The icon has no content description, so
            // the label beside it is what gets read.
            Icon(
                if (item.done) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (item.done) colors.success else colors.textTertiary,
            )
            // A done step's label is dimmed to the secondary text colour, and an open step's label
            // uses the main text colour.
            Text(label, style = TextStyles.bodyStyle.copy(color = if (item.done) colors.textSecondary else colors.text))
        }
    }
}

/** The button under "no live scheduled". */
@Composable
fun ScheduleLiveButton(onAction: (String) -> Unit) {
    // Leads to the same route as the FIRST_LIVE checklist step.
    AppButton("\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc \u0644\u0627\u06cc\u0648", { onAction("seller/lives/new") }, size = ButtonSize.Sm)
}

/** The seller dashboard (route `seller`): refreshed every 30 seconds while shown. */
@Composable
fun SellerDashboardScreen(nav: NavController) {
    // The collected state recomposes the subtitle when the session's user changes. A null user or
    // store falls back to the fixed subtitle.
    val me by ApiClientProvider.getAuthRepository().me.collectAsState()
    // Kept in remember, so the loaded dashboard survives recomposition but not leaving the screen.
    // DashboardFetcher gets this state, and the branch below reads it.
    val dashboard = remember { mutableStateOf<SellerDashboard?>(null) }
    // Keyed on Unit, the fetcher starts once on entry and is canceled when the screen leaves
    // composition.
    LaunchedEffect(Unit) { DashboardFetcher(dashboard).run() }
    DisputeUi.SellerPage {
        DisputeUi.renderTitledSection(
            "\u062f\u0627\u0634\u0628\u0648\u0631\u062f",
            subtitle = me?.store?.name ?: "\u0645\u0631\u06a9\u0632 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646",
        )
        // Copied to a local so the null check and the call below see one value and Kotlin can
        // smart-cast it.
        val loaded = dashboard.value
        if (loaded == null) {
            // Placeholder shown until the first dashboard arrives.
            DisputeUi.renderSpacer(3, 120)
        } else {
            // Passes the loaded dashboard and the current composer straight to SellerPageLambda,
            // with no recomposition flags set.
            SellerPageLambda(nav, 23).invoke(loaded, currentComposer, 0)
        }
    }
}

/**
 * The dashboard of a loaded [dashboard]: the application's state until it is approved, the
 * start-up checklist, the figures, the next live and the tasks waiting for the seller.
 */
@Composable
fun DashboardBody(dashboard: SellerDashboard, stats: SellerKpis, onAction: (String) -> Unit) {
    val status = dashboard.sellerStatus
    // Approved and suspended sellers get no notice. Every other status, from NOT_STARTED to
    // NEEDS_CHANGES, shows one with a button to seller/onboarding.
    if (status != ApplicationStatus.APPROVED && status != ApplicationStatus.SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        val label = (EmptyStateLambdas.reviewStatuses as Map<ApplicationStatus, StatusLabel>)[status]
        Notice(
            level = NoticeLevel.Info,
            title = "\u062d\u0633\u0627\u0628 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u06cc: " + label?.label.orEmpty(),
            message = "\u0627\u0646\u062a\u0634\u0627\u0631 \u0645\u062d\u0635\u0648\u0644 \u0648 \u0644\u0627\u06cc\u0648 \u0648 \u0628\u0631\u062f\u0627\u0634\u062a \u0648\u062c\u0647 \u067e\u0633 \u0627\u0632 \u062a\u0623\u06cc\u06cc\u062f \u062d\u0633\u0627\u0628 \u0641\u0639\u0627\u0644 \u0645\u06cc\u200c\u0634\u0648\u062f.",
            action = { AppButton("\u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u062d\u0633\u0627\u0628", { onAction("seller/onboarding") }, size = ButtonSize.Sm) },
        )
    }
    // done counts finished steps, for example 2 when two of four are ticked. The next line also
    // passes whether all steps are done, which is true for an empty checklist.
    val done = dashboard.checklist.count { it.done }
    ApprovedDashboardContent(dashboard.checklist.all { it.done }, status, done, dashboard, onAction).invoke(currentComposer, 0)
    // Six figures in fixed order. The two money totals go through formatAmount with true, and the
    // four counts go through formatWithSeparators.
    statGrid(
        listOf(
            Stat("\u0641\u0631\u0648\u0634 \u0646\u0627\u062e\u0627\u0644\u0635", formatAmount(stats.gmvIrr, true), null),
            Stat("\u062e\u0627\u0644\u0635 \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc", formatAmount(stats.netProceedsIrr, true), null),
            Stat("\u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627\u06cc \u062a\u0623\u06cc\u06cc\u062f\u0634\u062f\u0647", formatWithSeparators(stats.confirmedOrders), null),
            Stat("\u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627\u06cc \u0628\u0627\u0632", formatWithSeparators(stats.openOrders), null),
            Stat("\u0644\u0627\u06cc\u0648\u0647\u0627\u06cc \u0628\u0631\u06af\u0632\u0627\u0631\u0634\u062f\u0647", formatWithSeparators(stats.livesHosted), null),
            Stat("\u0628\u06cc\u0646\u0646\u062f\u06af\u0627\u0646", formatWithSeparators(stats.viewers), null),
        ),
        null,
    )
    // The two banner parts draw in order, variant 0 then variant 1, both with the same dashboard
    // and onAction.
    DashboardBannerContent(dashboard, onAction, 0).invoke(currentComposer, 0)
    DashboardBannerContent(dashboard, onAction, 1).invoke(currentComposer, 0)
}

/** The dashboard's parts as Java and the dispatchers call them, with their composer. */
object SellerDashboardContent {
    /** The store's top [products], each as its text; a tap hands the product to [onClick]. */
    @Composable
    @JvmStatic
    fun TopProductsList(products: List<*>, onClick: (Any?) -> Unit, modifier: Modifier) =
        androidx.compose.foundation.layout.Box(modifier) { app.dispute.ui.ItemList(products, onClick) }

    /** The dashboard's heading with the store's name, and a button that refreshes it ([onRefresh]). */
    @Composable
    @JvmStatic
    fun DashboardHeader(onRefresh: () -> Unit) {
        // Uses the same subtitle fallback as SellerDashboardScreen, and puts a refresh button
        // calling onRefresh in the action slot.
        val me by ApiClientProvider.getAuthRepository().me.collectAsState()
        DisputeUi.renderTitledSection(
            "\u062f\u0627\u0634\u0628\u0648\u0631\u062f",
            subtitle = me?.store?.name ?: "\u0645\u0631\u06a9\u0632 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646",
            actionContent = { AppButton("\u0628\u0647\u200c\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc", onRefresh, style = ButtonStyle.Ghost, size = ButtonSize.Sm) },
        )
    }

    /**
     * Wraps DashboardBody in a composable lambda and invokes it as (Composer, Int) with the
     * caller's composer and changed flags. This lets a caller that is not composable draw it. The
     * route String that DashboardBody gives is passed on to onAction as Any?.
     */
    @JvmStatic
    fun DashboardContent(dashboard: SellerDashboard, stats: SellerKpis, onAction: (Any?) -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { DashboardBody(dashboard, stats) { onAction(it) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Reaches the top-level SellerDashboardScreen through the same lambda and cast, with a
     * composer and flags that the caller supplies.
     */
    @JvmStatic
    fun SellerDashboardScreen(nav: NavController, composer: Composer, changed: Int) {
        // Qualified so it names the top-level composable and not this object's function of the
        // same name.
        val content: @Composable () -> Unit = { ui.SellerDashboardScreen(nav) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
