/*
 * Turns a three-argument function call into one of two Compose column bodies, chosen by kind: 0
 * renders an order detail block, and any other value renders a seller product list page. The seven
 * untyped constructor arguments are cast inside the chosen body, so their meaning depends on kind.
 * For kind 0 they are the order detail, a shipping fee and five callbacks. Otherwise they are the
 * search, filter and selection states, the paging list, the nav controller and the action
 * launcher. The order block reads the display status, allowed actions and dispute to decide which
 * notice and buttons appear; the product page reads the paging state to pick a loading, error,
 * empty or grid view.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.seller.products.ProductFilter
import app.booking.SingleFlightLauncher as ProductActionsState
import app.booking.PagingState as ProductListState
import app.dispute.ui2.DisputeUi
import app.dispute.ui.SearchBar
import app.seller.products.SellerProductCard
import shop.besarfeh.core.network.model.Product
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.TabItem
import app.ui.components.LoadingIndicator
import app.ui.components.AppButton
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import app.ui.components.SelectableChipRow
import app.ui.util.TimeFormatter
import shop.besarfeh.core.network.model.OrderAction
import shop.besarfeh.core.network.model.DisplayStatus
import app.ui.components.NoticeLevel
import app.ui.components.ShippingProgress
import app.ui.components.shippingStepOf
import app.ui.components.Notice
import common.OrderStatusBadge
import app.ui.util.formatAmount
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.OrderAxes
import shop.besarfeh.core.network.model.OrderDetail

/**
 * Nothing is checked at construction, so an argument of the wrong type for the chosen kind only
 * fails as a cast error when the body first composes. Generic parts, such as the String in
 * MutableState<String>, are not checked at all.
 */
class SellerScreenLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The arguments must arrive as the receiver scope, the composer and the change flags, in that
     * order. The flags may be any Number and are narrowed with toInt. Every kind other than 0,
     * including negative values, selects the products page.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val content: @Composable ColumnScope.() -> Unit = when (kind) {
            0 -> {
                { OrderDetailBlock() }
            }
            else -> {
                { SellerProductsPage() }
            }
        }
        // A composable lambda with a receiver runs as (receiver, composer, changed flags); it is a
        // ComposableLambda, whose arity Kotlin's function-type cast takes for 2.
        @Suppress("UNCHECKED_CAST")
        (content as ComposableLambda).invoke(
            p1 as ColumnScope,
            p2 as Composer,
            (p3 as Number).toInt(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ColumnScope.OrderDetailBlock() {
        // For kind 0, arg0 must be the order detail and arg1 a nullable Long. A null fee hides
        // both the ordinal 1 notice and the amount suffix on the pay button.
        val detail = arg0 as OrderDetail
        val shippingFee = arg1 as Long?
        val onOpenDispute = arg2 as (DisputeSummary) -> Unit
        // arg3 to arg6 are passed unchanged as the onClick of one button each. arg2 needs a
        // DisputeSummary and is used by both the ordinal 9 notice and the dispute chat button.
        val onSelectAddress = arg3 as () -> Unit
        val onPayShipping = arg4 as () -> Unit
        val onConfirmReceipt = arg5 as () -> Unit
        val onReportProblem = arg6 as () -> Unit

        // SpaceBetween pushes the date text to the start edge and the status badge to the end edge
        // of the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text is a fixed prefix joined with whatever TimeFormatter.formatDate produces
            // for createdAt.
            InfoText("\u062b\u0628\u062a\u200c\u0634\u062f\u0647 \u062f\u0631 " + TimeFormatter.formatDate(detail.createdAt))
            OrderStatusBadge(detail.displayStatus)
        }

        val axes: OrderAxes = detail.axes
        val outcome = detail.displayStatus
        // The progress bar is skipped only for CANCELED and REFUNDED; every other display status
        // shows it.
        if (outcome != DisplayStatus.CANCELED && outcome != DisplayStatus.REFUNDED) {
            // The fulfillment state goes in as its enum name string, so the step lookup is keyed
            // on the constant's spelling rather than the enum value.
            ShippingProgress(shippingStepOf(axes.fulfillmentState.name), Modifier.padding(vertical = 4.dp))
        }

        // Branches follow the declaration order of the order stage; stage 2 shows no notice.
        when (detail.displayStatus.ordinal) {
            // Matching on ordinal ties each branch to the position of a DisplayStatus constant, so
            // inserting or reordering constants moves notices onto other statuses without any
            // compile error. Ordinal 0 shows a Warning with a title and message and no action.
            0 -> Notice(
                level = NoticeLevel.Warning,
                title = "\u0622\u062f\u0631\u0633 \u062a\u062d\u0648\u06cc\u0644 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                message = "\u0628\u0631\u0627\u06cc \u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0648 \u0627\u0631\u0633\u0627\u0644 \u0633\u0641\u0627\u0631\u0634\u060c \u0627\u0628\u062a\u062f\u0627 \u0622\u062f\u0631\u0633 \u062a\u062d\u0648\u06cc\u0644 \u0644\u0627\u0632\u0645 \u0627\u0633\u062a.",
            )
            // With a null fee, ordinal 1 shows nothing, just like ordinal 2. With a fee, the
            // amount is placed in the action slot, formatted by formatAmount with true as its
            // second argument.
            1 -> if (shippingFee != null) {
                Notice(
                    level = NoticeLevel.Warning,
                    title = "\u0647\u0632\u06cc\u0646\u0647\u0654 \u0627\u0631\u0633\u0627\u0644 \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0623\u06cc\u06cc\u062f \u0634\u0645\u0627\u0633\u062a",
                    action = { Text(formatAmount(shippingFee, true)) },
                )
            }
            // Ordinals 3 and 4 show message-only Info notices, with no title or action.
            3 -> Notice(
                level = NoticeLevel.Info,
                message = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u0633\u0627\u0644 \u062b\u0628\u062a \u0634\u062f \u0648 \u0645\u0646\u062a\u0638\u0631 \u062a\u062d\u0648\u06cc\u0644 \u0628\u0633\u062a\u0647 \u0628\u0647 \u067e\u06cc\u06a9 \u0647\u0633\u062a\u06cc\u0645.",
            )
            4 -> Notice(
                level = NoticeLevel.Info,
                message = "\u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0627\u0639\u0644\u0627\u0645 \u06a9\u0631\u062f\u0647 \u0628\u0633\u062a\u0647 \u0631\u0627 \u062a\u062d\u0648\u06cc\u0644 \u067e\u06cc\u06a9 \u062f\u0627\u062f\u0647 \u0627\u0633\u062a. \u0627\u06cc\u0646 \u0648\u0636\u0639\u06cc\u062a \u0631\u0627 \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u062b\u0628\u062a \u06a9\u0631\u062f\u0647 \u0648 \u062a\u0623\u06cc\u06cc\u062f \u0645\u0633\u062a\u0642\u0644 \u067e\u06cc\u06a9 \u0646\u06cc\u0633\u062a.",
            )
            // Ordinal 5 is the only Info notice here that carries both a title and a message.
            5 -> Notice(
                level = NoticeLevel.Info,
                title = "\u0644\u0637\u0641\u0627\u064b \u062f\u0631\u06cc\u0627\u0641\u062a \u0631\u0627 \u062a\u0623\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0645\u0634\u06a9\u0644 \u0631\u0627 \u06af\u0632\u0627\u0631\u0634 \u062f\u0647\u06cc\u062f",
                message = "\u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0627\u0639\u0644\u0627\u0645 \u06a9\u0631\u062f\u0647 \u06a9\u0627\u0644\u0627 \u062a\u062d\u0648\u06cc\u0644 \u062f\u0627\u062f\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a. \u062a\u0627 \u062a\u0623\u06cc\u06cc\u062f \u06cc\u0627 \u06af\u0632\u0627\u0631\u0634 \u0634\u0645\u0627\u060c \u0633\u0641\u0627\u0631\u0634 \u0628\u0633\u062a\u0647 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f.",
            )
            // Ordinal 6 is the only branch that uses the Danger level.
            6 -> Notice(
                level = NoticeLevel.Danger,
                title = "\u062a\u062d\u0648\u06cc\u0644 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f",
                message = "\u062c\u0632\u0626\u06cc\u0627\u062a \u062a\u0644\u0627\u0634 \u0646\u0627\u0645\u0648\u0641\u0642 \u0631\u0627 \u062f\u0631 \u0628\u062e\u0634 \u00ab\u062a\u0644\u0627\u0634\u200c\u0647\u0627\u06cc \u0627\u0631\u0633\u0627\u0644\u00bb \u0628\u0628\u06cc\u0646\u06cc\u062f. \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u062f.",
            )
            7 -> Notice(
                level = NoticeLevel.Info,
                message = "\u06a9\u0627\u0644\u0627\u06cc \u062c\u0627\u06cc\u06af\u0632\u06cc\u0646 \u062f\u0631 \u0647\u0645\u06cc\u0646 \u0633\u0641\u0627\u0631\u0634 \u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0627\u0633\u062a. \u0645\u0628\u0644\u063a \u062c\u062f\u06cc\u062f\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0645\u06cc\u200c\u0634\u0648\u062f.",
            )
            // Ordinal 8 is the only branch that uses the Success level.
            8 -> Notice(
                level = NoticeLevel.Success,
                title = "\u0633\u0641\u0627\u0631\u0634 \u062a\u06a9\u0645\u06cc\u0644 \u0634\u062f",
                message = "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0627\u0644\u0627 \u062a\u0623\u06cc\u06cc\u062f \u0634\u062f\u0647 \u0627\u0633\u062a.",
            )
            // The action slot holds a dispute chat button only when the detail has a dispute.
            // Without one, the notice still shows with an empty action.
            9 -> Notice(
                level = NoticeLevel.Warning,
                title = "\u06af\u0632\u0627\u0631\u0634 \u0634\u0645\u0627 \u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0627\u0633\u062a",
                message = "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0647 \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0628\u0631\u0631\u0633\u06cc \u0645\u062a\u0648\u0642\u0641 \u0627\u0633\u062a.",
                action = {
                    detail.dispute?.let { dispute ->
                        AppButton(
                            text = "\u06af\u0641\u062a\u06af\u0648 \u062f\u0631 \u067e\u0631\u0648\u0646\u062f\u0647",
                            onClick = { onOpenDispute(dispute) },
                            style = ButtonStyle.Secondary,
                        )
                    }
                },
            )
            // The action shows the item payment state's enum name as written in code, not a
            // translated label.
            10 -> Notice(
                level = NoticeLevel.Neutral,
                title = "\u0627\u06cc\u0646 \u0633\u0641\u0627\u0631\u0634 \u0645\u0631\u062c\u0648\u0639 / \u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647 \u0627\u0633\u062a",
                action = { InfoText(detail.axes.itemPaymentState.name) },
            )
            // Ordinal 11 is a Neutral message-only notice. Any ordinal above 11 falls into the
            // empty else branch and shows nothing.
            11 -> Notice(
                level = NoticeLevel.Neutral,
                message = "\u0627\u06cc\u0646 \u0633\u0641\u0627\u0631\u0634 \u0644\u063a\u0648 \u0634\u062f\u0647 \u0627\u0633\u062a.",
            )
            else -> {}
        }

        // Only these five actions get a button in this block; any other entry in allowedActions is
        // ignored here.
        val actionKinds = listOf(
            OrderAction.SET_ADDRESS,
            OrderAction.PAY_SHIPPING,
            OrderAction.CONFIRM_RECEIPT,
            OrderAction.REPORT_PROBLEM,
            OrderAction.OPEN_DISPUTE_CHAT,
        )
        val actions = detail.allowedActions
        // The spaced Column is emitted only when at least one of the five is allowed, so an order
        // with none adds no empty container to the parent.
        if (actionKinds.any { actions.contains(it) }) {
            // Buttons always appear in the fixed order of the checks below, 12dp apart, whatever
            // order allowedActions lists them in.
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                if (actions.contains(OrderAction.SET_ADDRESS)) {
                    // The same action shows one of two labels, depending on whether the detail
                    // already has an address.
                    val label = if (detail.address != null) {
                        "\u062a\u063a\u06cc\u06cc\u0631 \u0622\u062f\u0631\u0633 \u062a\u062d\u0648\u06cc\u0644"
                    } else {
                        "\u0627\u0646\u062a\u062e\u0627\u0628 \u0622\u062f\u0631\u0633 \u062a\u062d\u0648\u06cc\u0644"
                    }
                    AppButton(
                        text = label,
                        onClick = onSelectAddress,
                        size = ButtonSize.Lg,
                        fullWidth = true,
                        icon = { Icon(Icons.Rounded.LocationOn, contentDescription = null) },
                    )
                }
                if (actions.contains(OrderAction.PAY_SHIPPING)) {
                    // With a null fee, the label is only the base text. With a fee, a spaced
                    // middle dot and the amount are appended, using the same formatAmount call as
                    // the ordinal 1 notice.
                    val label = "\u067e\u0631\u062f\u0627\u062e\u062a \u0647\u0632\u06cc\u0646\u0647\u0654 \u0627\u0631\u0633\u0627\u0644" +
                        (if (shippingFee != null) " \u00b7 " + formatAmount(shippingFee, true) else "")
                    AppButton(
                        text = label,
                        onClick = onPayShipping,
                        size = ButtonSize.Lg,
                        fullWidth = true,
                        icon = { Icon(Icons.Rounded.ShoppingCart, contentDescription = null) },
                    )
                }
                // Confirm receipt shares the large primary look of the address and payment
                // buttons.
                if (actions.contains(OrderAction.CONFIRM_RECEIPT)) {
                    AppButton(
                        text = "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0627\u0644\u0627 \u0631\u0627 \u062a\u0623\u06cc\u06cc\u062f \u0645\u06cc\u200c\u06a9\u0646\u0645",
                        onClick = onConfirmReceipt,
                        size = ButtonSize.Lg,
                        fullWidth = true,
                        icon = { Icon(Icons.Rounded.CheckCircle, contentDescription = null) },
                    )
                }
                // Report problem uses the Secondary style with no size given, unlike the three
                // large buttons above.
                if (actions.contains(OrderAction.REPORT_PROBLEM)) {
                    AppButton(
                        text = "\u06af\u0632\u0627\u0631\u0634 \u0645\u0634\u06a9\u0644",
                        onClick = onReportProblem,
                        style = ButtonStyle.Secondary,
                        fullWidth = true,
                        icon = { Icon(Icons.Rounded.Warning, contentDescription = null) },
                    )
                }
                // OPEN_DISPUTE_CHAT alone is not enough: the callback needs a DisputeSummary, so
                // no button appears when the detail has no dispute.
                if (actions.contains(OrderAction.OPEN_DISPUTE_CHAT)) {
                    // Copying the value into a local lets the null check smart-cast it for the
                    // click lambda.
                    val dispute = detail.dispute
                    if (dispute != null) {
                        AppButton(
                            text = "\u06af\u0641\u062a\u06af\u0648 \u062f\u0631 \u067e\u0631\u0648\u0646\u062f\u0647",
                            onClick = { onOpenDispute(dispute) },
                            style = ButtonStyle.Secondary,
                            fullWidth = true,
                        )
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ColumnScope.SellerProductsPage() {
        // For any kind other than 0, arg0 is the text being typed. This page writes only this
        // state.
        val searchInput = arg0 as MutableState<String>
        // The filter state is both read for the chips and the empty-state choice and written when
        // a chip is picked.
        val filter = arg1 as MutableState<ProductFilter>
        // ProductListState is an import alias of PagingState. Its refresh, error, items and paging
        // fields drive the whole body below.
        val products = arg2 as ProductListState
        val nav = arg3 as NavController
        // appliedQuery is read but never written here, so whatever copies typed text into it lives
        // outside this page.
        val appliedQuery = arg4 as MutableState<String>
        // The action launcher and the selected product state are forwarded unchanged to every
        // card.
        val productActions = arg5 as ProductActionsState
        val selectedProduct = arg6 as MutableState<Any?>

        // The header's add button navigates to the route "seller/products/new", the same route
        // used by the empty-state button further down.
        DisputeUi.renderTitledSection(
            title = "\u0645\u062d\u0635\u0648\u0644\u0627\u062a",
            subtitle = "\u0645\u0648\u062c\u0648\u062f\u06cc\u060c \u0648\u0636\u0639\u06cc\u062a \u0648 \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0628\u0627 \u0644\u0627\u06cc\u0648\u0647\u0627",
            actionContent = {
                IconButton(onClick = { nav.navigate("seller/products/new") }) {
                    Icon(Icons.Rounded.Add, contentDescription = null)
                }
            },
        )
        // Each keystroke replaces searchInput.value; this page does not filter or reload the list
        // from it.
        SearchBar(
            searchQuery = searchInput.value,
            onQueryChange = { searchInput.value = it },
            placeholderText = "\u062c\u0633\u062a\u200c\u0648\u062c\u0648\u06cc \u0646\u0627\u0645\u060c \u0628\u0631\u0646\u062f \u06cc\u0627 \u06a9\u062f \u0645\u062d\u0635\u0648\u0644\u2026",
        )
        // Chips are built from every ProductFilter entry in declaration order, each labelled by
        // its label property. Picking one replaces filter.value.
        SelectableChipRow(
            filter.value,
            { filter.value = it },
            ProductFilter.entries.map { TabItem(it, it.label) },
        )

        // States are checked in priority order. A refresh in progress hides existing items or an
        // error, an error hides an empty list, and the grid shows only when none of these apply.
        if (products.isRefreshing) {
            LoadingIndicator()
        } else if (products.error != null) {
            // The retry callback calls refresh on the same paging state.
            ErrorState(products.error, { products.refresh() })
        } else if (products.items.isEmpty()) {
            // The check reads appliedQuery rather than searchInput, so typed but unapplied text
            // does not change the message. For example, an empty query with filter ALL leads to
            // the first-run state with an add button; a query "x" or any other filter leads to the
            // no-results state.
            if (appliedQuery.value.length > 0 || filter.value != ProductFilter.ALL) {
                EmptyState(
                    title = "\u0645\u062d\u0635\u0648\u0644\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",
                    message = "\u062c\u0633\u062a\u200c\u0648\u062c\u0648 \u06cc\u0627 \u0641\u06cc\u0644\u062a\u0631 \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f.",
                )
            } else {
                EmptyState(
                    title = "\u0647\u0646\u0648\u0632 \u0645\u062d\u0635\u0648\u0644\u06cc \u0627\u0636\u0627\u0641\u0647 \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f",
                    message = "\u0627\u0648\u0644\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0631\u0627 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0628\u062a\u0648\u0627\u0646\u06cc\u062f \u0622\u0646 \u0631\u0627 \u062f\u0631 \u0644\u0627\u06cc\u0648 \u0628\u0641\u0631\u0648\u0634\u06cc\u062f.",
                    action = {
                        AppButton(
                            text = "\u0627\u0641\u0632\u0648\u062f\u0646 \u0645\u062d\u0635\u0648\u0644",
                            onClick = { nav.navigate("seller/products/new") },
                        )
                    },
                )
            }
        } else {
            // Items go to the grid with null as the second argument. Each item is cast to Product
            // inside the cell, so a non-Product item fails only when its cell composes.
            DisputeUi.renderGridRows(products.items, null) { product ->
                SellerProductCard(product as Product, nav, productActions, selectedProduct)
            }
            // The show more control gets hasNextPage and isLoadingMore from the paging state and
            // calls loadNextPage when pressed.
            DisputeUi.renderShowMoreButton(products.hasNextPage, products.isLoadingMore, { products.loadNextPage() })
        }
    }
}
