package app.shop.ui

import app.api.ApiClientProvider

class PayShippingJob(private val orderId: String, private val idempotencyKey: String) : SuspendCallback {
  /**
   * Sends the caller's key, which stays the same across retries until the server answers.
   */
  override suspend fun run(): Any? =
    ApiClientProvider.client().payShipping(orderId, idempotencyKey)
}
