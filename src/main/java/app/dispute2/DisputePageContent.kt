/*
 * Renders one of several dispute and order screens chosen by kind, casting the incoming argument
 * to the model that kind expects. Kind 1 and any kind other than 0 to 3 wrap the FetchController
 * result in DisputeUi.renderResultState. Once data arrives, they call a new instance with kind 0
 * or 3 to draw the dispute or order detail. Detail views hand edits to SelectedItemHandler, which
 * writes them into the same controller's state.
 */
package app.dispute2

import androidx.compose.runtime.Composable
import app.booking.FetchController
import app.delivery.OrderIconLambdas
import app.seller.live.SlotCacheD
import app.delivery.showOrderDetail
import app.dispute.ui2.DisputeUi
import app.shop.ui.ProductLambda
import app.shop.ui.NavigationAction2
import androidx.navigation.NavController
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.OrderDetail

internal class DisputePageContent constructor(
    private val dependencies: NavController,
    private val viewModel: FetchController,
    private val kind: Int,
) {
    /**
     * Same as the primary constructor with the first two parameters swapped, so both argument
     * orders build the same instance.
     */
    constructor(
        viewModel: FetchController,
        dependencies: NavController,
        kind: Int,
    ) : this(dependencies, viewModel, kind)

    @Composable
    operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Fails if arg is null or not a DisputeDetail; this branch is reached through the
                // kind 1 result state below.
                val detail = arg as DisputeDetail
                DisputeUi.renderDisputeDetail(
                    dependencies = dependencies,
                    detail = detail,
                    onUpdated = SelectedItemHandler(0, viewModel),
                )
            }

            1 -> {
                // While the controller's data is still null, the code falls back to empty, so the
                // header renders before loading finishes.
                DisputeUi.renderTitledSection(
                    title = "پرونده " + ((viewModel.data as DisputeDetail?)?.code ?: ""),
                    action = Pair(
                        "اختلاف‌ها",
                        NavigationAction2(dependencies, 28),
                    ),
                )
                DisputeUi.renderResultState(
                    viewModel, DisputeDetailSlots.resultSlot,
                    { DisputePageContent(dependencies, viewModel, 0)(it) },
                )
            }

            2 -> {
                DisputeUi.renderResultState(
                    viewModel, SlotCacheD.slot1 as @Composable () -> Unit,
                    { ProductLambda(
                        dependencies,
                        28,
                    )(it) },
                )
            }

            3 -> {
                // Same cast rule as kind 0, but for OrderDetail; the fallback branch below is what
                // reaches it.
                val detail = arg as OrderDetail
                showOrderDetail(
                    navController = dependencies,
                    detail = detail,
                    onAction = SelectedItemHandler(1, viewModel),
                )
            }

            else -> {
                DisputeUi.renderResultState(
                    viewModel, OrderIconLambdas.STATUS_ICON_CONTENT as @Composable () -> Unit,
                    { DisputePageContent(dependencies, viewModel, 3)(it) },
                )
            }
        }
    }
}
