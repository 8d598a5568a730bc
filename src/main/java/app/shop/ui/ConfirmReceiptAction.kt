package app.shop.ui

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.OrderDetail

/**
 * Resolves the client on every call and returns its result unchanged.
 */
suspend fun confirmReceipt(orderId: String) = ApiClientProvider.get().confirmReceipt(orderId)

/** The receipt confirmation of [orderId] as the action the order page's confirm dialog launches (StateAwareAction kind 0). */
class ConfirmReceiptAction(private val orderId: String) : suspend () -> OrderDetail {
    override suspend fun invoke(): OrderDetail = confirmReceipt(orderId)
}
