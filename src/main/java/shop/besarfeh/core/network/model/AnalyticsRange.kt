/*
 * Serializable from/to string pair; both required, with no format checks.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsRange(val from: String, val to: String)
