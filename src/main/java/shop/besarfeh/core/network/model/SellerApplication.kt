/*
 * Serializable snapshot of a seller's onboarding application: its status, seller type, identity,
 * bank, store, dispatch and return addresses, terms acceptance and the applicant's current step.
 * Every field has a default, so a JSON object with no fields decodes to a NOT_STARTED application
 * on step 1.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable
import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.SellerType

/**
 * The verified and accepted flags default to false whether or not their matching nullable fields
 * are filled, and currentStep counts from 1.
 */
@Serializable
data class SellerApplication(
    val status: ApplicationStatus = ApplicationStatus.NOT_STARTED,
    val sellerType: SellerType? = null,
    // Identity
    val legalName: String? = null,
    val companyName: String? = null,
    val companyRegNo: String? = null,
    val representativeName: String? = null,
    val identityVerified: Boolean = false,
    // Bank
    val ibanMasked: String? = null,
    val ibanVerified: Boolean = false,
    // Store
    val store: SellerApplicationStore? = null,
    // Addresses
    val dispatchAddress: Address? = null,
    val returnAddress: Address? = null,
    val sameReturnAddress: Boolean = false,
    val termsAccepted: Boolean = false,
    val reviewNote: String? = null,
    val submittedAt: String? = null,
    // Current step the applicant is on
    val currentStep: Int = 1,
)
