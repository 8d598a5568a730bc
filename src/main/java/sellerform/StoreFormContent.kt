package sellerform

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.booking.FetchController
import app.booking.PagingState
import app.booking.SingleFlightLauncher
import app.seller2.WithdrawalScreen
import app.ui.util.runComposable
import shop.besarfeh.core.network.model.SellerWallet
import shop.besarfeh.core.network.model.Withdrawal

/**
 * The payout page's content for the loaded wallet (SellerPageContent hands it to renderResultState):
 * the receipt or the payout form, the payouts so far and the confirm dialog of [WithdrawalScreen].
 */
class StoreFormContent(
    private val canWithdraw: Boolean,
    private val launcher: SingleFlightLauncher,
    private val wallet: FetchController,
    private val payouts: PagingState,
    private val amountIrr: MutableState<Long?>,
    private val lastWithdrawal: MutableState<Withdrawal?>,
    private val requestError: MutableState<Any?>,
    private val confirming: MutableState<Boolean>,
    private val idempotencyKey: MutableState<String>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(loaded: Any?, composer: Composer, changed: Int) = runComposable(composer, 0) {
        WithdrawalScreen(loaded as SellerWallet, canWithdraw, launcher, wallet, payouts, lastWithdrawal, amountIrr, requestError, confirming, idempotencyKey)
    }
}
