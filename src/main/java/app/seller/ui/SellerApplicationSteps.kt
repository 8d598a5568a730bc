package app.seller.ui

import shop.besarfeh.core.network.model.SellerApplicationUpdate

/** [update] with the wizard step it was saved at, so the draft reopens there. */
fun SellerApplicationUpdate.Companion.withCurrentStep(update: SellerApplicationUpdate, step: Int): SellerApplicationUpdate =
    update.copy(currentStep = step)
