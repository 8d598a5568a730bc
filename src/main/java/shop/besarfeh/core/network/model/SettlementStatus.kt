/*
 * Serializable settlement state: pending, settled or failed, by constant name.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class SettlementStatus { PENDING, SETTLED, FAILED }
