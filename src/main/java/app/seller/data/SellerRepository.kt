package app.seller.data

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.SellerApplication
import shop.besarfeh.core.network.model.SellerApplicationUpdate

/** The seller application as the onboarding screens read and write it. */
object SellerRepository {
    /** The signed-in user's seller status, read from the account. */
    suspend fun sellerStatus(): ApplicationStatus =
        (ApiClientProvider.getAuthRepository().fetchMe() ?: ApiClientProvider.getAuthRepository().me.value)?.sellerStatus
            ?: ApplicationStatus.NOT_STARTED

    suspend fun myApplication(): SellerApplication = ApiClientProvider.get().sellerApplication()

    suspend fun categories(): List<Category> = ApiClientProvider.get().categories()

    /** Saves the filled-in part of the application as its draft and returns the saved application. */
    suspend fun saveApplication(update: SellerApplicationUpdate): SellerApplication =
        ApiClientProvider.get().updateSellerApplication(update)

    /** Sends the saved application for review; the account then shows the new seller status. */
    suspend fun submitApplication(): SellerApplication =
        ApiClientProvider.get().submitSellerApplication().also { ApiClientProvider.getAuthRepository().fetchMe() }
}
