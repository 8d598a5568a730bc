package seller

import app.api.ApiClientProvider

/**
 * Fetches the current user's seller application from the API.
 */
suspend fun loadSellerApplication() = ApiClientProvider.getClient().sellerApplication()
