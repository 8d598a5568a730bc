/*
 * Serializable request body whose three fields, an extra fee, its owner and a note, all default to
 * null.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.FeeOwner
import kotlinx.serialization.Serializable

@Serializable
data class RedispatchBody(
  val extraFeeIrr: Long? = null,
  val extraFeeOwner: FeeOwner? = null,
  val note: String? = null,
)
