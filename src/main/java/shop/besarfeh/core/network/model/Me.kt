package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.KycStatus
import shop.besarfeh.core.network.model.Role
import kotlinx.serialization.Serializable

/**
 * Authenticated user shape, including the store summary and unread counters.
 */
@Serializable
data class Me(
  val id: String,
  val phone: String,
  val firstName: String? = null,
  val lastName: String? = null,
  val nationalIdMasked: String? = null,
  val landline: String? = null,
  val kycStatus: KycStatus = KycStatus.NONE,
  val kycRejectReason: String? = null,
  val roles: List<Role> = emptyList(),
  val sellerStatus: ApplicationStatus = ApplicationStatus.NOT_STARTED,
  val store: StoreSummary? = null,
  val profileComplete: Boolean = false,
  val unreadNotifications: Int = 0,
  val unreadMessages: Int = 0,
) {
  /** First and last name joined by a space, or null when that is blank. */
  fun fullName(): String? = listOfNotNull(firstName, lastName).joinToString(" ").ifBlank { null }
}
