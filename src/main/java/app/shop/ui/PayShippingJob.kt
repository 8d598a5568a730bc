package app.shop.ui

import app.api.ApiClientProvider
import app.api.randomId

class PayShippingJob(private val orderId: String) : SuspendCallback {
  /**
   * Generates a new UUID on every run, so retries never reuse one.
   */
  override suspend fun run(): Any? =
    ApiClientProvider.client().payShipping(orderId, randomId())
}
