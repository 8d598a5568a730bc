/*
 * Serializable request body carrying a dispute type plus an optional amount and note, both null
 * unless set.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.DisputeType
import kotlinx.serialization.Serializable

@Serializable
data class ProposalBody(val type: DisputeType, val amountIrr: Long? = null, val note: String? = null)
