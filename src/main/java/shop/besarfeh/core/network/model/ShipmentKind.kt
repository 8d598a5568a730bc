/*
 * Serializable purpose of a shipment: original, redispatch, replacement or return.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ShipmentKind { ORIGINAL, REDISPATCH, REPLACEMENT, RETURN }
