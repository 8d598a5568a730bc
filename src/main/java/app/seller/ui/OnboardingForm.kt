/*
 * Immutable snapshot of the seller onboarding form. Each edit produces a new copy through
 * OnboardingFormUpdater, and same decides whether the separate return address ret is shown for
 * editing.
 */
package app.seller.ui

import shop.besarfeh.core.network.model.SellerType
import shop.besarfeh.core.network.model.AddressInput
import shop.besarfeh.core.network.model.Media

data class OnbForm(
    val sellerType: SellerType,
    val legalName: String,
    val companyName: String,
    val companyRegNo: String,
    val representativeName: String,
    val iban: String,
    val editIban: Boolean,
    val name: String,
    val handle: String,
    val avatar: Media?,
    val description: String,
    val categoryIds: List<String>,
    val city: String,
    val dispatch: AddressInput,
    val ret: AddressInput,
    val same: Boolean,
    val terms: Boolean
)
