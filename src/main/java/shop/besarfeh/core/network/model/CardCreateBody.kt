/*
 * Serializable holder of a required pan string and an optional iban, which is null when left out.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CardCreateBody(val pan: String, val iban: String? = null)
