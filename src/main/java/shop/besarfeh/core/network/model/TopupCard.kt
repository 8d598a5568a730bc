/*
 * Serializable card entry for top-ups, holding its id, bankName and panMasked strings.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class TopupCard(val id: String, val bankName: String, val panMasked: String)
