/*
 * Wraps the address id in a request body and assigns it to the order.
 */
package app.shop.ui

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.AddressIdBody

class SetOrderAddressJob(private val orderId: String, private val addressId: String) {
  suspend fun run(): Any? = ApiClientProvider.client().setOrderAddress(orderId, AddressIdBody(addressId))
}
