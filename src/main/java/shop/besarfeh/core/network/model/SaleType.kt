/*
 * Serializable sale format, auction or first N; descriptor named LiveFormat.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("shop.besarfeh.core.network.model.LiveFormat")
enum class SaleType { AUCTION, FIRST_N }
