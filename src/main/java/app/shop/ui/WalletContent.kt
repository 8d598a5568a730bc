/*
 * Appends the wallet screen's items to a LazyListScope when invoked as a function. The wallet part
 * depends on the type of uiState: a spinner for loading, an error item wired to onRefresh, or, for
 * a list result, items built from the WalletResp and its holds. A reservations part follows
 * whatever the wallet state is, and a final card wired to onDeposit is always added last.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.api.ErrorState
import app.api.ListResult
import app.api.LoadingState
import app.api.ValueProvider
import app.ui.components.ColorPalette
import shop.besarfeh.core.network.model.Reservation
import shop.besarfeh.core.network.model.WalletResp

/** Builds the wallet screen's list: the wallet section first, then the reservations section. */
class WalletContent(
    private val uiState: ValueProvider<*>,
    private val showLoading: Boolean,
    private val error: Throwable?,
    private val items: List<Reservation>,
    private val onRefresh: () -> Unit,
    private val onWithdraw: () -> Unit,
    private val onDeposit: () -> Unit,
    private val onItemClick: (Any) -> Unit,
    private val actions: ColorPalette,
    private val onAction: () -> Unit,
    private val onErrorRetry: () -> Unit,
    private val onReservationClick: (Reservation) -> Unit,
    private val canEdit: Boolean,
    private val canPay: Boolean,
    private val onHistory: () -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // A uiState that is none of these three types adds no wallet items, but the reservations
        // section below is still emitted.
        when (val walletState = uiState) {
            is LoadingState -> scope.item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 48.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    RefreshItemRenderer(color = Color.Gray)
                }
            }

            is ErrorState -> scope.item {
                StateItemRenderer(
                    state = walletState,
                    content = onRefresh,
                )
            }

            is ListResult -> {
                // Precondition: a ListResult here must hold a WalletResp, since the value is cast
                // without a check.
                val walletResponse = walletState.value as WalletResp
                scope.item { ShoppingItemRenderer(walletResponse) }
                scope.item {
                    SellerScreenRenderer(
                        onWithdraw = onWithdraw,
                        onDeposit = onDeposit,
                    )
                }
                scope.item { SellerUiState() }

                val activeHolds = walletResponse.holds
                // The holds heading and cards are added only when there is at least one hold.
                if (activeHolds.isNotEmpty()) {
                    scope.item { WalletContentLambda() }
                    // Holds are keyed by their id. Lazy list keys must be unique within the
                    // list.
                    scope.items(
                        activeHolds,
                        key = { hold -> hold.id },
                    ) { hold ->
                        WalletHoldCard(
                            hold = hold,
                            onClick = { onItemClick(hold) },
                        )
                    }
                }
            }
        }

        scope.item { StateItemRenderer() }
        scope.item { ReservationsHeader(palette = actions, onClick = onAction) }

        val failure = error
        // Branches are checked in order, so showLoading hides any error, and an error hides both
        // the empty state and the list; for example, showLoading true with a non-null error shows
        // only the spinner.
        when {
            showLoading -> scope.item { RefreshItemRenderer(color = Color.Gray)
            }

            failure != null -> scope.item {
                // ErrorItemContent is constructed and then invoked at once inside the item.
                ErrorItemContent(
                    error = failure,
                    onRetry = onErrorRetry,
                )()
            }

            items.isEmpty() -> scope.item {
                ReservationFilterContent()
            }

            else -> {
                // Reservations are keyed by id, so item state follows each reservation as the list
                // changes.
                scope.items(
                    items,
                    key = { reservation -> reservation.id },
                ) { reservation ->
                    ReservationCard(
                        reservation = reservation,
                        onClick = { onReservationClick(reservation) },
                    )
                }
                // Added only when there is at least one reservation, after the cards.
                scope.item { ReservationCountItem(canEdit, canPay, onHistory, items)() }
            }
        }

        // Appended after every branch, so it is the last item in all states.
        scope.item { DemoOfferCard(palette = actions, onClick = onDeposit) }
    }
}
