/*
 * Serializable lot state: pending, active, closed won or unsold, canceled; descriptor named
 * LotStatus.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("shop.besarfeh.core.network.model.LotStatus")
enum class AuctionStatus { PENDING, ACTIVE, CLOSED_WON, CLOSED_UNSOLD, CANCELED }
