package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/** Payout destination, identified by its masked IBAN. */
@Serializable
data class PayoutDestination(val ibanMasked: String, val verified: Boolean = false)
