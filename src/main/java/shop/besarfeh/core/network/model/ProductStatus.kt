/*
 * Serializable product state: draft, active, sold out or archived.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ProductStatus { DRAFT, ACTIVE, SOLD_OUT, ARCHIVED }
