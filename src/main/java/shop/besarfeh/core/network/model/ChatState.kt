/*
 * Serializable message side: buyer, seller or system; descriptor named DmSide.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("shop.besarfeh.core.network.model.DmSide")
enum class ChatState { BUYER, SELLER, SYSTEM }
