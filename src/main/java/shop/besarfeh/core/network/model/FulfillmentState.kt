/*
 * Serializable fulfilment progress: not started, preparing, in transit, delivered or failed.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class FulfillmentState { NOT_STARTED, PREPARING, IN_TRANSIT, DELIVERED, FAILED }
