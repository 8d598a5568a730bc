/*
 * Serializable top-up stages: initiated, at gateway, verified, failed or canceled.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class TopupStatus { INITIATED, GATEWAY_PENDING, VERIFIED, FAILED, CANCELED }
