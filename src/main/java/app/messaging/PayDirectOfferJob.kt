/*
 * Pays a direct offer with a caller-supplied idempotency key, stores the returned offer and passes
 * the new order id to onPaid. Failures are routed by ApiException code to callbacks, snackbar
 * errors or a conversation reload, and the selected offer is cleared in every outcome.
 */
package app.messaging

import java.util.concurrent.CancellationException

import app.api.ApiClientProvider
import app.api.ApiException
import app.api.toUserMessage
import kotlin.Function1
import app.ui.components.SnackbarQueue
import kotlin.Unit
import shop.besarfeh.core.network.model.DirectOffer
import shop.besarfeh.core.network.model.DirectOfferPayResp

internal suspend fun payDirectOfferJob(
  viewModel: DmViewModel,
  offer: DirectOffer,
  idempotencyKey: String,
  onPaid: Function1<String, Unit>,
  onInsufficientFunds: Function1<Long?, Unit>,
  onProfileIncomplete: Function1<String, Unit>
) {
  try {
    val response: DirectOfferPayResp =
      ApiClientProvider.get().payDirectOffer(offer.id, idempotencyKey)

    viewModel.updateMessageOffer(response.offer)

    // A failed refresh does not affect the payment result.
    runCatching { ApiClientProvider.getAuthRepository().fetchMe() }

    onPaid.invoke(response.order.id)
  } catch (cause: Throwable) {
    if (cause is CancellationException) {
      throw cause
    }

    // Only network failures keep the offer's idempotency key.
    if (cause is ApiException && cause.code != "NETWORK") {
      // Any ApiException other than NETWORK removes the offer's cache entry, while other throwable
      // types leave it in place.
      viewModel.cache.remove(offer.id)
    }

    if (cause is ApiException && cause.code == "INSUFFICIENT_FUNDS") {
      // The shortfall detail may be absent, so the callback takes a nullable Long.
      onInsufficientFunds.invoke(cause.detailLong("shortfallIrr"))
    } else if (cause is ApiException && cause.code == "OFFER_EXPIRED") {
      SnackbarQueue.showError(cause.userMessage())
      // An expired offer triggers a reload of the conversation after the error is shown.
      viewModel.loadConversation(true)
    } else if (cause is ApiException && cause.code == "PROFILE_INCOMPLETE") {
      onProfileIncomplete.invoke(cause.userMessage())
    } else if (cause is ApiException && cause.code == "KYC_REQUIRED") {
      // KYC_REQUIRED goes to the same callback as PROFILE_INCOMPLETE, passing the server's
      // message.
      onProfileIncomplete.invoke(cause.userMessage())
    } else {
      SnackbarQueue.showError(cause.toUserMessage())
    }
  } finally {
    viewModel.selectedOffer.value = null
  }
}
