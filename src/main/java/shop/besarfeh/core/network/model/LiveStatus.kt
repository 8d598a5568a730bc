/*
 * Serializable live session stages: draft, scheduled, live, ended or canceled.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class LiveStatus { DRAFT, SCHEDULED, LIVE, ENDED, CANCELED }
