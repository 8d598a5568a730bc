package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.SellerType
import kotlinx.serialization.Serializable

/** A seller application as shown to an admin reviewer. */
@Serializable
data class AdminSellerApplication(
    val userId: String,
    val phone: String,
    val fullName: String = "",
    val status: ApplicationStatus = ApplicationStatus.NOT_STARTED,
    val sellerType: SellerType? = null,
    val legalName: String? = null,
    val companyName: String? = null,
    val companyRegNo: String? = null,
    val representativeName: String? = null,
    val identityVerified: Boolean = false,
    val ibanMasked: String? = null,
    val ibanVerified: Boolean = false,
    val store: SellerApplicationStore? = null,
    val dispatchAddress: Address? = null,
    val returnAddress: Address? = null,
    val sameReturnAddress: Boolean = false,
    val termsAccepted: Boolean = false,
    val reviewNote: String? = null,
    val submittedAt: String? = null,
    val currentStep: Int = 1,
)
