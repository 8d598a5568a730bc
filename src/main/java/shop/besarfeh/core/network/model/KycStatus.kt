/*
 * Serializable identity check state: none, pending, verified or rejected.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class KycStatus { NONE, PENDING, VERIFIED, REJECTED }
