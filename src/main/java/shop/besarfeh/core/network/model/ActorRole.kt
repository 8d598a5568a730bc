/*
 * Serializable party of an action: buyer, seller, platform or system.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ActorRole { BUYER, SELLER, PLATFORM, SYSTEM }
