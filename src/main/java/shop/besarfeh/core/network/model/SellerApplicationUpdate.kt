/*
 * Serializable holder for the details of a seller application, covering identity, bank, store,
 * addresses, terms and a step number, with every field nullable.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.SellerType
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so callers can build an instance naming only the fields they
 * have, and decoding accepts input that lacks any key.
 */
@Serializable
data class SellerApplicationUpdate(
    val sellerType: SellerType? = null,
    val legalName: String? = null,
    val companyName: String? = null,
    val companyRegNo: String? = null,
    val representativeName: String? = null,
    val iban: String? = null,
    val store: SellerStoreInput? = null,
    val dispatchAddress: AddressInput? = null,
    val returnAddress: AddressInput? = null,
    val sameReturnAddress: Boolean? = null,
    val termsAccepted: Boolean? = null,
    val currentStep: Int? = null,
)
