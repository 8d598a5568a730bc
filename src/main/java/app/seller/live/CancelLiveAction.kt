/*
 * A suspend action that cancels a seller's live with a reason, then confirms it, clears the held
 * live and reloads the list.
 */
package app.seller.live

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.booking.PagingState
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.ReasonBody
import shop.besarfeh.core.network.model.SellerLive

public class CancelLiveAction public constructor(
  private val live: SellerLive,
  private val reason: String,
  private val onFinished: PagingState,
  private val resultState: MutableState<SellerLive?>,
) : suspend () -> Unit {
  override suspend operator fun invoke() {
    val client = ApiClientProvider.get()
    val body = ReasonBody(reason = reason)
    client.cancelLive(live.id, body)
    SnackbarQueue.showSuccess("لایو لغو شد.")
    // These steps run only when cancelLive returned without throwing, because nothing here catches
    // an error.
    resultState.value = null
    onFinished.refresh()
  }
}
