package shop.besarfeh.core.network.model

import enums.ApplicationStatus
import enums.KycStatusSerializers
import enums.RoleSerializers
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
  val kycStatus: KycStatusSerializers = KycStatusSerializers.NONE,
  val kycRejectReason: String? = null,
  val roles: List<RoleSerializers> = emptyList(),
  val sellerStatus: ApplicationStatus = ApplicationStatus.NOT_STARTED,
  val store: StoreSummary? = null,
  val profileComplete: Boolean = false,
  val unreadNotifications: Int = 0,
  val unreadMessages: Int = 0,
) {
  /** First and last name joined by a space, or null when that is blank. */
  fun fullName(): String? = listOfNotNull(firstName, lastName).joinToString(" ").ifBlank { null }
}
