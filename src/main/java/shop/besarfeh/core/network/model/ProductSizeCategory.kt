/*
 * Serializable product size class: small, medium or large.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ProductSizeCategory { SMALL, MEDIUM, LARGE }
