/*
 * Presents what one seller live came to. LiveResultsRoute fetches the results for a live id and
 * shows a spinner, an error with retry, or hands the loaded results to a SellerPageLambda built
 * with case 28. LiveResultsView lays the results out as counts, amounts and one clickable row per
 * order, and offers buttons to the filtered order inbox and to the lives list. LiveResultsContent
 * lets a caller that already holds a Composer run LiveResultsView inside its own composition.
 */
package app.seller.live

import android.gov.nist.core.ComposeHelpers
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.api.ErrorState
import app.api.ListResult
import app.dispute.ui2.AppUtilities
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.EmptyState
import app.ui.components.EmptyStateLambdas
import app.ui.components.LoadingIndicator
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.priceText
import app.ui.components.statusBadge
import app.ui.util.TitledText
import app.ui.util.formatAmount
import app.ui.util.formatWithSeparators
import shop.besarfeh.core.network.model.LiveResults
import shop.besarfeh.core.network.model.LiveStatus
import app.ui.components.ErrorState as ErrorView
import app.shop.ui.SellerPageLambda
import androidx.compose.runtime.currentComposer

object LiveResultsContent {
    /** The results of a live drawn through the caller's [composer] (a Kotlin caller holding one). */
    @JvmStatic
    fun ResultsContent(navigator: NavController, results: LiveResults, composer: Composer, changed: Int) {
        // The composable lambda is then called as a plain function of the composer and the changed
        // bits, so LiveResultsView joins the caller's composition; the unchecked cast depends on
        // composable lambdas having that calling shape.
        val content: @Composable () -> Unit = { LiveResultsView(navigator, results) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** The results of the seller's live in the route's id (seller/lives/{id}/results). */
@Composable
fun LiveResultsRoute(navController: NavController, entry: NavBackStackEntry) =
    LiveResultsRoute(navController, entry.arguments?.getString("id").orEmpty())

/** The results of the seller's live [liveId]. */
@Composable
fun LiveResultsRoute(navController: NavController, liveId: String) {
    // The fetch is tied to liveId, and the controller's state drives the branches below.
    val results = ComposeHelpers.rememberFetchController(liveId) { liveResultsCall(liveId) }
    // A ListResult holds the loaded LiveResults and is cast to it; an ErrorState retries through
    // load(false); any other state, such as a load still running, shows the spinner.
    when (val state = results.state) {
        is ListResult -> SellerPageLambda(navController, 28).invoke(state.value as LiveResults, currentComposer, 0)
        is ErrorState -> ErrorView(state.error, onRetry = { results.load(false) })
        else -> LoadingIndicator()
    }
}

/** What a live came to: its audience, revenue and fee, and the orders it made (each opens its page). */
@Composable
fun LiveResultsView(nav: NavController, results: LiveResults) {
    val theme = appColors()
    @Suppress("UNCHECKED_CAST")
    val status = (EmptyStateLambdas.saleStatuses as Map<LiveStatus, StatusLabel>)[results.live.status]
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The title takes all width the badge leaves, so the badge stays at the row's end
            // however long the title is.
            Text(results.live.title, Modifier.weight(1f), style = TextStyles.linkStyle)
            if (status != null) statusBadge(status.label, tone = status.tone)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each of the three counts gets weight 1f, so they split the row into equal thirds
            // with 8dp gaps, and formatWithSeparators groups their digits.
            TitledText("\u0628\u06cc\u0646\u0646\u062f\u0647 \u06cc\u06a9\u062a\u0627", formatWithSeparators(results.uniqueViewers), Modifier.weight(1f))
            TitledText("\u0627\u0648\u062c \u0628\u06cc\u0646\u0646\u062f\u0647", formatWithSeparators(results.peakViewers), Modifier.weight(1f))
            TitledText("\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0648 \u0631\u0632\u0631\u0648", formatWithSeparators(results.bidsOrClaims), Modifier.weight(1f))
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The two order counts split this row in halves.
            TitledText("\u0633\u0641\u0627\u0631\u0634 \u0642\u0637\u0639\u06cc", formatWithSeparators(results.confirmedOrders), Modifier.weight(1f))
            TitledText("\u0641\u0631\u0648\u0634\u200c\u0646\u0631\u0641\u062a\u0647", formatWithSeparators(results.unsoldItems), Modifier.weight(1f))
        }
        // Item revenue, the estimated platform fee and pending earnings each get a label-value
        // row, all formatted by formatAmount with true as its second argument.
        AppUtilities.LabelValueRow("\u0641\u0631\u0648\u0634 \u0627\u0642\u0644\u0627\u0645", formatAmount(results.itemRevenueIrr, true))
        AppUtilities.LabelValueRow("\u06a9\u0627\u0631\u0645\u0632\u062f \u062a\u0642\u0631\u06cc\u0628\u06cc", formatAmount(results.platformFeeEstimateIrr, true))
        AppUtilities.LabelValueRow("\u062f\u0631\u0622\u0645\u062f \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0633\u0648\u06cc\u0647", formatAmount(results.pendingEarningsIrr, true))
        Text("\u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627", style = TextStyles.titleStyle)
        // The inbox narrowed to this live (SellerOrdersPage's live filter).
        AppButton("\u0647\u0645\u0647 \u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627", { nav.navigate("seller/orders?liveId=" + results.live.id) }, style = ButtonStyle.Secondary, size = ButtonSize.Sm)
        // With no orders the empty state shows, and the loop below then draws no rows.
        if (results.orders.isEmpty()) {
            EmptyState("\u0627\u0632 \u0627\u06cc\u0646 \u0644\u0627\u06cc\u0648 \u0633\u0641\u0627\u0631\u0634\u06cc \u062b\u0628\u062a \u0646\u0634\u062f.")
        }
        for (order in results.orders) {
            // Keyed by nav and order, each row keeps its click action across recompositions and
            // builds a new one only when either key changes.
            val open = remember(nav, order) { OrderFetchAction(nav, order) }
            // Clipping before clickable keeps the ripple inside the small shape, and padding after
            // it puts the vertical padding inside the touch area.
            Row(
                Modifier.fillMaxWidth().clip(AppShapes.small).clickable(role = Role.Button, onClick = open).padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weighted column leaves the price at the row's end, and a long product title
                // is cut to one line.
                Column(Modifier.weight(1f)) {
                    Text(order.product.title, maxLines = 1, style = TextStyles.bodyStyle)
                    Text(order.code, style = TextStyles.captionStyle.copy(color = theme.textSecondary))
                }
                priceText(order.itemPriceIrr, style = TextStyles.bodyStyle)
            }
        }
        // navigate pushes the lives list as a new destination rather than popping back to an
        // earlier one.
        AppButton("\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u0644\u0627\u06cc\u0648\u0647\u0627", { nav.navigate("seller/lives") }, style = ButtonStyle.Secondary, fullWidth = true)
    }
}
